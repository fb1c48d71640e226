/*
 * Sends the star-follow call for one id, with a boolean handed on to the interactor, and reports
 * the reply. request cancels any earlier interactor, builds a StarFollowInteractor from the id and
 * flag, and calls onCreate, which starts getStarFollow with this presenter as the callback.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.StarFollowModel;
import com.java.onebuy.Http.Project.Star.Interactor.StarFollowInteractor;
import com.java.onebuy.Http.Project.Star.Interface.StarFollowInfo;

public class StarFollowPresenter extends BasePresenterImpl<StarFollowInfo, StarFollowModel> {
    private Activity activity;
    private StarFollowInteractor interactor;

    public StarFollowPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request(String id, boolean bool) {
        onDestroy();
        interactor = new StarFollowInteractor(id, bool);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getStarFollow(this);
    }

    @Override
    public void onSuccess(StarFollowModel starFollowModel, Object body) {
        super.onSuccess(starFollowModel, body);
        Debug.Munin("check 请求后的数据:" + starFollowModel);
        // Both branches carry only the server message: code 0 routes it to getStarFollow and any
        // other code to showTips, so the view tells them apart by which method is called.
        if (starFollowModel.getCode() == 0) {
            stateInfo.getStarFollow(starFollowModel.getMessage());
        } else {
            stateInfo.showTips(starFollowModel.getMessage());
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
