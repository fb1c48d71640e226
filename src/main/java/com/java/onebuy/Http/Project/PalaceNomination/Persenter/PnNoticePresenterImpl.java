/*
 * Fetches notice data for a token and hands the result to the view held in stateInfo.
 * request(token) cancels and drops any earlier PnNoticeInteractorImpl, builds a new one for that
 * token, and calls onCreate to start it with this presenter as the callback. onSuccess then picks
 * one view call by the response code. Work must begin through request, because onCreate starts
 * nothing while no interactor is set.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnNoticeModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnNoticeInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnNoticeInfo;

public class PnNoticePresenterImpl extends BasePresenterImpl<PnNoticeInfo, PnNoticeModel> {
    private PnNoticeInteractorImpl interactor;
    private String token;
    private Activity activity;

    public PnNoticePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token) {
        this.token = token;
        // The previous interactor is cancelled and cleared before the new one is assigned, so
        // onDestroy never cancels the request about to start.
        this.onDestroy();
        interactor = new PnNoticeInteractorImpl(token);
        this.onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnNoticeModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        // Code 0 passes the data to showList, code 101 calls loginOut, and any other code shows
        // the server's message.
        if (model.getCode() == 0) {
            stateInfo.showList(model.getData());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(model.getMessage());
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
