/*
 * Loads benefit order data for a token and passes it to a BenefitsOrderInfo view. request cancels
 * any earlier interactor, builds a new one and starts it through onCreate, with this presenter
 * handed to getBenefitsOrder.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsOrderInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsOrderInfo;

public class BenefitsOrderPresenter extends BasePresenterImpl<BenefitsOrderInfo, BenefitsOrderModel> {
    private Activity activity;
    private BenefitsOrderInteractor interactor;

    public BenefitsOrderPresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Running onDestroy first keeps a second call from leaving the first request in flight.
     */
    public void request(String token) {
        onDestroy();
        interactor = new BenefitsOrderInteractor(token);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // Does nothing until request has set the interactor.
        if (interactor != null) {
            interactor.getBenefitsOrder(this);
        }
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    public void onSuccess(BenefitsOrderModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // Code 0 forwards the data object to the view. Other codes show the server message as a
        // tip.
        if (model.getCode() == 0) {
            stateInfo.getBenefitsOrderData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }


    /**
     * Clears the field after cancelling, so only a new request can start another order fetch.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }
}
