/*
 * Loads a home-page advert list and hands it to a HomeAdvInfo view. request calls onDestroy,
 * builds a new HomeAdvInteractorImpl and calls onCreate, which starts getHomeAdv with this
 * presenter as the callback. onSuccess shows the list on code 0 and the server message on any
 * other code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeAdvModel;
import com.java.onebuy.Http.Project.Home.Interactor.HomeAdvInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.HomeAdvInfo;

/**
 * showTips and onDestroy are inherited, not overridden in this class, so request's onDestroy call
 * runs the inherited version.
 */
public class HomeAdvPresenterImpl extends BasePresenterImpl<HomeAdvInfo, HomeAdvModel> {

    private Context context;
    private HomeAdvInteractorImpl interactor;

    public HomeAdvPresenterImpl(Context context) {
        this.context = context;
    }

    public void request() {
        onDestroy();
        interactor = new HomeAdvInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getHomeAdv(this);
        }
    }

    @Override
    public void onSuccess(HomeAdvModel carouselModel, Object params) {
        super.onSuccess(carouselModel, params);
        Debug.Munin("首页中间位广告 请求后的数据:" + carouselModel);
        if (carouselModel.getCode() == 0) {
            stateInfo.showHomeAdvList(carouselModel.getData());
        } else {
            stateInfo.showNotice(carouselModel.getMessage());
        }

        // Runs after either branch, for every reply code.
        stateInfo.onLoading();
    }

}
