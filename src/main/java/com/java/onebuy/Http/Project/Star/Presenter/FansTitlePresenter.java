/*
 * Loads the list of fan titles and hands it to the view. request takes no arguments: it cancels
 * any earlier interactor through onDestroy, creates a fresh FansTitleInteractor and calls
 * onCreate, which starts getFansTitle with this presenter as the callback. onSuccess passes the
 * data list on code 0 and otherwise shows the server message as a tip.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.Http.Project.Star.Interactor.FansTitleInteractor;
import com.java.onebuy.Http.Project.Star.Interface.FansTitleInfo;

public class FansTitlePresenter extends BasePresenterImpl<FansTitleInfo, FansTitleModel> {
    private Activity activity;
    private FansTitleInteractor interactor;

    public FansTitlePresenter(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new FansTitleInteractor();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getFansTitle(this);
    }

    @Override
    public void onSuccess(FansTitleModel fansTitleModel, Object body) {
        super.onSuccess(fansTitleModel, body);
        Debug.Munin("check 请求后的数据:" + fansTitleModel);
        if (fansTitleModel.getCode() == 0) {
            stateInfo.getFansTitleData(fansTitleModel.getData());
        } else {
            stateInfo.showTips(fansTitleModel.getMessage());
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
        // Nulling the field after cancel keeps the null check in onCreate from restarting an
        // interactor that has been torn down.
        interactor = null;
    }
}
