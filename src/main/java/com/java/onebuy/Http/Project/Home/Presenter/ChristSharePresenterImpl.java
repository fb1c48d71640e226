/*
 * Requests a share link with no arguments and gives its URL to a ChristShareInfo view. request
 * cancels any existing ChristShareInteractorImpl, builds a new one and calls onCreate, which
 * starts getType with this presenter as the callback. On code 0 onSuccess reads the url from the
 * data bean; on any other code it shows the server message.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.ChristShareModel;
import com.java.onebuy.Http.Project.Home.Interactor.ChristShareInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.ChristShareInfo;

public class ChristSharePresenterImpl extends BasePresenterImpl<ChristShareInfo, ChristShareModel> {

    private Activity activity;
    private ChristShareInteractorImpl interactor;

    public ChristSharePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new ChristShareInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getType(this);
        }
    }

    @Override
    public void onSuccess(ChristShareModel christShareModel, Object params) {
        super.onSuccess(christShareModel, params);
        Debug.Munin("check 请求后的数据:" + christShareModel);
        if (christShareModel.getCode() == 0) {
            // A code-0 reply must carry a data object here, because getData() is dereferenced
            // directly.
            stateInfo.showUrl(christShareModel.getData().getUrl());
        } else {
            stateInfo.showNotice(christShareModel.getMessage());
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    /**
     * Cancels the held interactor before dropping the reference; request relies on this so the
     * previous interactor is cancelled before a new one is created.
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
