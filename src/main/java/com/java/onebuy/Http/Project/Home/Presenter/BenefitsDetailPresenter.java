/*
 * Loads benefit detail data for a token and hands it to a BenefitsDetailInfo view. request cancels
 * any earlier interactor, creates a new one and starts it through onCreate, passing this presenter
 * to getBenefitsDetail.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsDetailModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsDetailInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsDetailInfo;

public class BenefitsDetailPresenter extends BasePresenterImpl<BenefitsDetailInfo, BenefitsDetailModel> {

    private Activity activity;
    private BenefitsDetailInteractor interactor;

    public BenefitsDetailPresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Calling onDestroy first means at most one detail request is live per presenter.
     */
    public void request(String token) {
        onDestroy();
        interactor = new BenefitsDetailInteractor(token);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // The null check covers lifecycle calls that arrive before any request, or after
        // onDestroy.
        if (interactor != null) {
            interactor.getBenefitsDetail(this);
        }
    }

    public void onSuccess(BenefitsDetailModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // Only code 0 passes the data object on. Any other code shows the server message as a tip
        // instead.
        if (model.getCode() == 0) {
            stateInfo.getBenefitsDetailData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Safe to call repeatedly: cancel runs only when an interactor exists, and the field is always
     * left null.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
