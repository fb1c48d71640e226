/*
 * Loads a page of the benefits list for a token and gives it to a BenefitsListInfo view. request
 * cancels any running interactor, creates one from the token and page, and starts it through
 * onCreate.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsListInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsListInfo;

public class BenefitsListPresenter extends BasePresenterImpl<BenefitsListInfo, BenefitsListModel> {

    private Activity activity;
    private BenefitsListInteractor interactor;

    public BenefitsListPresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * p is passed unchanged to the interactor as the page argument.
     */
    public void request(String token, String p) {
        onDestroy();
        interactor = new BenefitsListInteractor(token, p);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // Guarded so that lifecycle calls made before any request do nothing.
        if (interactor != null) {
            interactor.getBenefitsList(this);
        }
    }

    public void onSuccess(BenefitsListModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // Code 0 passes the data object on. Other codes show the server message as a tip.
        if (model.getCode() == 0) {
            stateInfo.getBenefitsListData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Leaves the presenter idle: any request is cancelled, and onCreate will not restart it.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
