/*
 * Loads the home page's hot-selling goods and hands them to a HomeHotGoodsInfo view. request calls
 * onDestroy, replaces the HomeHotGoodsInteractorImpl and calls onCreate, which starts getHomeHot
 * with this presenter as the callback. onSuccess passes the data on code 0 or the server message
 * otherwise, then calls onLoading.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.HomeHotGoodsModel;
import com.java.onebuy.Http.Project.Home.Interactor.HomeHotGoodsInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.HomeHotGoodsInfo;

public class HomeHotGoodsPresenterImpl extends BasePresenterImpl<HomeHotGoodsInfo, HomeHotGoodsModel> {

    private Context context;
    private HomeHotGoodsInteractorImpl interactor;

    public HomeHotGoodsPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * The onDestroy called here is the inherited version, since this class overrides neither it
     * nor showTips.
     */
    public void request() {
        onDestroy();
        interactor = new HomeHotGoodsInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getHomeHot(this);
        }
    }

    @Override
    public void onSuccess(HomeHotGoodsModel carouselModel, Object params) {
        super.onSuccess(carouselModel, params);
        Debug.Munin("首页热销 请求后的数据:" + carouselModel);
        if (carouselModel.getCode() == 0) {
            stateInfo.showHomeHotData(carouselModel.getData());
        } else {
            stateInfo.showNotice(carouselModel.getMessage());
        }
        // Called for every reply code, after the data or the notice has been shown.
        stateInfo.onLoading();
    }

}
