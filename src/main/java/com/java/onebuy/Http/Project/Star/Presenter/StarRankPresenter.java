/*
 * Loads the star ranking, with no arguments, and hands it to the view. request cancels any earlier
 * interactor through onDestroy, creates a new StarRankInteractor and calls onCreate, which starts
 * getStarRank with this presenter as the callback. onSuccess passes the data list on code 0 and
 * shows the server message as a tip for any other code.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;
import com.java.onebuy.Http.Project.Star.Interactor.StarRankInteractor;
import com.java.onebuy.Http.Project.Star.Interface.StarRankInfo;

public class StarRankPresenter extends BasePresenterImpl<StarRankInfo, StarRankModel> {
    private Activity activity;
    private StarRankInteractor interactor;

    public StarRankPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new StarRankInteractor();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getStarRank(this);
    }

    @Override
    public void onSuccess(StarRankModel starRankModel, Object body) {
        super.onSuccess(starRankModel, body);
        Debug.Munin("check 请求后的数据:" + starRankModel);
        if (starRankModel.getCode() == 0) {
            stateInfo.getStarRankData(starRankModel.getData());
        } else {
            stateInfo.showTips(starRankModel.getMessage());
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
        // Clearing the reference means a repeated onDestroy, or an onCreate with no request
        // pending, does nothing to the interactor.
        interactor = null;
    }
}
