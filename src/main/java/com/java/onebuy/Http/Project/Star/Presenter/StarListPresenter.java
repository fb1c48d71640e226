/*
 * Loads a list of stars for a type and an attention flag and hands it to the view. request cancels
 * any earlier interactor, creates a StarListInteractor from both arguments and calls onCreate,
 * which starts getStarList with this presenter as the callback. onSuccess passes the data list on
 * code 0 and otherwise shows the server message as a tip.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.StarListModel;
import com.java.onebuy.Http.Project.Star.Interactor.StarListInteractor;
import com.java.onebuy.Http.Project.Star.Interface.StarListInfo;

public class StarListPresenter extends BasePresenterImpl<StarListInfo, StarListModel> {
    private Activity activity;
    private StarListInteractor interactor;

    public StarListPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call replaces the previous interactor, so switching type or flag means calling request
     * again with the new arguments.
     */
    public void request(String type, boolean attention) {
        onDestroy();
        interactor = new StarListInteractor(type, attention);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getStarList(this);
    }

    @Override
    public void onSuccess(StarListModel starListModel, Object body) {
        super.onSuccess(starListModel, body);
        Debug.Munin("check 请求后的数据:" + starListModel);
        if (starListModel.getCode() == 0) {
            stateInfo.getStarListData(starListModel.getData());
        } else {
            stateInfo.showTips(starListModel.getMessage());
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
