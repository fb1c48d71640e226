/*
 * Loads news items for the home page and gives them to a HomeNewsInfo view. request needs no
 * token: it cancels any existing HomeNewsInteractor, builds a new one and calls onCreate, which
 * starts getHomeNews with this presenter as the callback. A code-0 reply sends its data to
 * getNewsData; other codes go to the view's showTips.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.HomeNewsModel;
import com.java.onebuy.Http.Project.Home.Interactor.HomeNewsInteractor;
import com.java.onebuy.Http.Project.Home.Interface.HomeNewsInfo;

public class HomeNewsPresenter extends BasePresenterImpl<HomeNewsInfo, HomeNewsModel> {

    private Activity activity;
    private HomeNewsInteractor interactor;

    public HomeNewsPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        interactor = new HomeNewsInteractor();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getHomeNews(this);
        }

    }

    @Override
    public void onSuccess(HomeNewsModel homeNewsModel, Object params) {
        super.onSuccess(homeNewsModel, params);
        Debug.Munin("check 请求后的数据:" + homeNewsModel);
        if (homeNewsModel.getCode() == 0) {
            stateInfo.getNewsData(homeNewsModel.getData());
        } else {
            // The server message goes straight to the view's showTips, not through this class's
            // showTips override, so super.showTips does not run for it.
            stateInfo.showTips(homeNewsModel.getMessage());
        }
    }
    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    /**
     * Cancels before clearing the reference; request calls this first, so the old interactor is
     * cancelled before the next one is created.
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
