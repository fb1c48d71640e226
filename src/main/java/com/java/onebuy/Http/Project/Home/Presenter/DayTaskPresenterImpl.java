/*
 * Loads a task list with its content, its status and optional share details, and pushes them to a
 * DayTaskInfo view. request takes no token: it cancels any earlier DayTaskInteractorImpl, builds a
 * fresh one and calls onCreate, which starts getMes with this presenter as the callback. onSuccess
 * handles code 0 by showing the list, the info and possibly the share data, and code 101 by
 * calling logout on the view; other codes show nothing.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DayTaskModel;
import com.java.onebuy.Http.Project.Home.Interactor.DayTaskInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.DayTaskInfo;

public class DayTaskPresenterImpl extends BasePresenterImpl<DayTaskInfo, DayTaskModel> {

    private Context context;
    private DayTaskInteractorImpl interactor;

    public DayTaskPresenterImpl(Context context) {
        this.context = context;
    }

    public void request() {
        onDestroy();
        interactor = new DayTaskInteractorImpl();
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getMes(this);
        }
    }

    @Override
    public void onSuccess(DayTaskModel carouselModel, Object params) {
        super.onSuccess(carouselModel, params);
        Debug.Munin("check 请求后的数据:" + carouselModel);
        if (carouselModel.getCode() == 0) {
            // The list sits one level down: getData() returns a bean whose own getData() holds the
            // items.
            stateInfo.showlist(carouselModel.getData().getData());
            stateInfo.showInfo(carouselModel.getData().getContent(), carouselModel.getData().getStatus());
            // Share details are shown only when share data is present.
            if (carouselModel.getData().getShare() != null){
                stateInfo.showShare(carouselModel.getData().getShare().getUrl(), carouselModel.getData().getShare().getTitile(),
                        carouselModel.getData().getShare().getImg(), carouselModel.getData().getShare().getType());
            }
        } else if (carouselModel.getCode() == 101) {
            // Code 101 makes the view log out instead of showing a message.
            stateInfo.logout();
        }
        // Reached for every code.
        stateInfo.onLoading();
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
