/*
 * Loads one star's details by id and hands the single data bean to the view. request cancels any
 * earlier interactor through onDestroy, creates a StarDetailInteractor for the id and calls
 * onCreate, which starts getStarDetail with this presenter as the callback. On code 0, onSuccess
 * passes getData to the view; other codes show the server message as a tip.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.StarDetailModel;
import com.java.onebuy.Http.Project.Star.Interactor.StarDetailInteractor;
import com.java.onebuy.Http.Project.Star.Interface.StarDetailInfo;

public class StarDetailPresenter extends BasePresenterImpl<StarDetailInfo, StarDetailModel> {
    private Activity activity;
    private StarDetailInteractor interactor;

    public StarDetailPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request(String id) {
        onDestroy();
        interactor = new StarDetailInteractor(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When onCreate runs with no pending request, the interactor is null and nothing is sent.
        if (interactor != null) interactor.getStarDetail(this);
    }

    @Override
    public void onSuccess(StarDetailModel starDetailModel, Object body) {
        super.onSuccess(starDetailModel, body);
        Debug.Munin("check 请求后的数据:" + starDetailModel);
        if (starDetailModel.getCode() == 0) {
            stateInfo.getStarDetailData(starDetailModel.getData());
        } else {
            stateInfo.showTips(starDetailModel.getMessage());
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
        interactor = null;
    }
}
