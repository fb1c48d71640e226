/*
 * Sends a token and a url through PCashInteractorImpl and reports the PostCashModel result to a
 * PCashInfo view. request cancels the previous interactor via onDestroy, builds the interactor
 * from token and url, and calls onCreate, which passes this presenter to getCash. onSuccess maps
 * the response code to one of four view calls.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PostCashModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.PCashInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.PCashInfo;

public class PCashPresenterImpl extends BasePresenterImpl<PCashInfo, PostCashModel> {
    private PCashInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PCashPresenterImpl(Activity activity)
    {
        this.activity = activity;
    }

    public void request(String token, String url)
    {
        this.token = token;
        onDestroy();
        interactor = new PCashInteractorImpl(token, url);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCash(this);
    }

    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(PostCashModel model, Object msg) {
        super.onSuccess(model, msg);
        Debug.Munin("check 请求后的数据:" + model);
        // Code 0 shows the data's cash_message through showSuccess, and 101 calls loginOut. Code 3
        // shows the message with showNotice, and any other code, for example 2, sends the same
        // message to showCrash.
        if (model.getCode() == 0)
        {
            stateInfo.showSuccess(model.getData().getCash_message());
        }
        else if (model.getCode() == 101)
            stateInfo.loginOut();
        else if (model.getCode() == 3)
            stateInfo.showNotice(model.getMessage());
        else
            stateInfo.showCrash(model.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
