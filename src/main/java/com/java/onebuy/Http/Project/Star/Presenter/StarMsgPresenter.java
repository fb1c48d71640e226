/*
 * Loads the star message list, with no arguments, and hands it to the view. request cancels any
 * earlier interactor through onDestroy, creates a new StarMsgInteractor and calls onCreate, which
 * starts getStarMsg with this presenter as the callback. onSuccess passes the data list on code 0
 * and shows the server message as a tip for any other code.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;
import com.java.onebuy.Http.Project.Star.Interactor.StarMsgInteractor;
import com.java.onebuy.Http.Project.Star.Interface.StarMsgInfo;

public class StarMsgPresenter extends BasePresenterImpl<StarMsgInfo, StarMsgModel> {
    private Activity activity;
    private StarMsgInteractor interactor;

    public StarMsgPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new StarMsgInteractor();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getStarMsg(this);
    }

    @Override
    public void onSuccess(StarMsgModel starMsgModel, Object body) {
        super.onSuccess(starMsgModel, body);
        Debug.Munin("check 请求后的数据:" + starMsgModel);
        if (starMsgModel.getCode() == 0) {
            stateInfo.getStarMsgData(starMsgModel.getData());
        } else {
            stateInfo.showTips(starMsgModel.getMessage());
        }
    }

    @Override
    public void showTips(String tips) {
        // The base handling runs first, and then the same text goes to the view's showTips.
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
