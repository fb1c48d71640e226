/*
 * Sends one change-fans-title call per id and reports the server's reply as a tip. request cancels
 * any running interactor through onDestroy, builds a new ChangeFansTitleInteractor for the id, and
 * calls onCreate, which starts the call with this presenter as the callback. onSuccess then sends
 * the response message to the view's showTips whatever the code is.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.ChangeFansTitleModel;
import com.java.onebuy.Http.Project.Star.Interactor.ChangeFansTitleInteractor;
import com.java.onebuy.Http.Project.Star.Interface.ChangeFansTitleInfo;

public class ChangeFansTitlePresenter extends BasePresenterImpl<ChangeFansTitleInfo, ChangeFansTitleModel> {
    private Activity activity;
    private ChangeFansTitleInteractor interactor;

    public ChangeFansTitlePresenter(Activity activity) {
        this.activity = activity;
    }

    public void request(String id) {
        onDestroy();
        interactor = new ChangeFansTitleInteractor(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When onCreate runs before any request, interactor is null and no call starts.
        if (interactor != null) interactor.getChangeFansTitle(this);
    }

    @Override
    public void onSuccess(ChangeFansTitleModel changeFansTitleModel, Object body) {
        super.onSuccess(changeFansTitleModel, body);
        Debug.Munin("check 请求后的数据:" + changeFansTitleModel);
        if (changeFansTitleModel.getCode() == 0) {
            stateInfo.showTips(changeFansTitleModel.getMessage());
        } else {
            stateInfo.showTips(changeFansTitleModel.getMessage());
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        // Clearing the field keeps a later onCreate from restarting an interactor that has been
        // cancelled.
        interactor = null;
    }
}
