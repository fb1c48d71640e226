/*
 * Fetches cash data and passes the response data to the TransmitInfo view. request takes no
 * arguments: it cancels any earlier interactor, builds a TransmitInteractorImpl and calls
 * onCreate, which starts getCash with this presenter as the callback. onSuccess routes on the
 * response code and, unlike the ticket and profile presenters, never calls onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.TransmitModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.TransmitInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.TransmitInfo;

public class TransmitfPresenterImpl extends BasePresenterImpl<TransmitInfo, TransmitModel> {
    private TransmitInteractorImpl interactor;
    private Activity activity;

    public TransmitfPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        // Calls cancel on the previous interactor before replacing it, so only the newest fetch is
        // held.
        onDestroy();
        interactor = new TransmitInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Guards against onCreate running before any request has created an interactor.
        if (interactor != null) {
            interactor.getCash(this);
        }

    }

    @Override
    public void onSuccess(TransmitModel transmitModel, Object tag) {
        super.onSuccess(transmitModel, tag);
        Debug.Munin("check 请求后的数据:" + transmitModel);
        // Code 0 sends the whole data object to showMessage, 101 calls loginOut, and any other
        // code shows the server's message.
        if (transmitModel.getCode() == 0) {
            stateInfo.showMessage(transmitModel.getData());
        } else if (transmitModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(transmitModel.getMessage());
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
