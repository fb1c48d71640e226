/*
 * Requests a URL through PieInteractorImpl using the member token. On code 0 it passes the URL to
 * the view's showMessage, otherwise the server message goes to showNotice. Each request cancels
 * the previous interactor first; the activity and token fields are not read here.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.PieModel;
import com.java.onebuy.Http.Project.Login.Interactor.PieInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.PieInfo;

public class PiePresenterImpl extends BasePresenterImpl<PieInfo, PieModel> {
    private PieInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PiePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String member_token) {
        onDestroy();
        interactor = new PieInteractorImpl(member_token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getTask(this);
    }

    @Override
    public void onSuccess(PieModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("check 请求后的数据:" + resultBean);
        // Only code 0 reads getData(), so an error reply with no data still reaches showNotice;
        // neither branch calls onLoading.
        if (resultBean.getCode() == 0) {
            stateInfo.showMessage(resultBean.getData().getUrl());
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
