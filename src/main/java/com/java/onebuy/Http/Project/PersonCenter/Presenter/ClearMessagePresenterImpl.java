/*
 * Sends a request that takes no arguments through ClearMessageInteractorImpl and reports the
 * outcome to the ClearMessageInfo view. request cancels any earlier interactor with onDestroy,
 * builds a new one, and onCreate starts it through getMessage with this presenter as the callback.
 * onSuccess maps the response code to a view call and, unlike the sibling presenters, makes no
 * onLoading call.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.ClearMessageModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.ClearMessageInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.ClearMessageInfo;

public class ClearMessagePresenterImpl extends BasePresenterImpl<ClearMessageInfo, ClearMessageModel> {
    private Activity activity;
    private ClearMessageInteractorImpl interactor;
    private String token;

    public ClearMessagePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        this.token = token;
        // The earlier interactor is cancelled and dropped before the new one is assigned, so at
        // most one interactor is held at any time.
        onDestroy();
        interactor = new ClearMessageInteractorImpl();
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMessage(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(ClearMessageModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 calls the argument-free showMessage, 101 calls loginOut, and any other code shows
        // the server message as a notice.
        if (result.getCode() == 0) {
            stateInfo.showMessage();
        } else if (result.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(result.getMessage());
        }
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
