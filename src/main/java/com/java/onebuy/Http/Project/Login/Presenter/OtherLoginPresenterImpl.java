/*
 * Fetches a csrf token through OtherLoginInteractorImpl and passes it to the view's getFtoken, or
 * shows the server message when the code is not 0. request cancels any earlier interactor before
 * starting a new one.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.OtherLoginModel;
import com.java.onebuy.Http.Project.Login.Interactor.OtherLoginInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.OtherLoginInfo;

public class OtherLoginPresenterImpl extends BasePresenterImpl<OtherLoginInfo, OtherLoginModel> {
    private OtherLoginInteractorImpl interactor;
    private Activity activity;

    public OtherLoginPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new OtherLoginInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getLoginToken(this);
    }

    @Override
    public void onSuccess(OtherLoginModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("otherLogin 请求后的数据:" + resultBean);
        // Only code 0 reads getData(); error replies go straight to showNotice.
        if (resultBean.getCode() == 0) {
            stateInfo.getFtoken(resultBean.getData().getCsrf_token());
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
        // Called for both outcomes, after the token or the message has been passed on.
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
