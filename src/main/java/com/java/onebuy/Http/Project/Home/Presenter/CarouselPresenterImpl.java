/*
 * Loads a list for a token, optionally narrowed by a type, and passes it to a CarouselInfo view.
 * Both request and requests cancel and drop the current interactor, build a new
 * CarouselInteractorImpl and call onCreate. onCreate starts getUpAddress with this presenter as
 * the callback. onSuccess shows the data list on code 0 and the server message on any other code.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Project.Home.Interactor.CarouselInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.CarouselInfo;

public class CarouselPresenterImpl extends BasePresenterImpl<CarouselInfo, CarouselModel> {

    private Activity activity;
    private CarouselInteractorImpl interactor;
    private String token;

    public CarouselPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * This constructor leaves activity null; the request methods do not read that field.
     */
    public CarouselPresenterImpl() {

    }

    public void request(String token) {
        this.token = token;
        onDestroy();
        interactor = new CarouselInteractorImpl(token);
        onCreate();
    }

    /**
     * Follows the same sequence as request, but the type also goes to the interactor; whichever of
     * the two methods runs last replaces the earlier interactor.
     */
    public void requests(String token, String type) {
        this.token = token;
        onDestroy();
        interactor = new CarouselInteractorImpl(token, type);
        onCreate();
    }

    /**
     * Without a prior request or requests call the interactor is null, so only the base onCreate
     * runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getUpAddress(this);
        }
    }

    @Override
    public void onSuccess(CarouselModel carouselModel, Object params) {
        super.onSuccess(carouselModel, params);
        Debug.Munin("check 请求后的数据:" + carouselModel);
        if (carouselModel.getCode() == 0 ) {
            stateInfo.showList(carouselModel.getData());
        } else {
            stateInfo.showNotice(carouselModel.getMessage());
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
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
