/*
 * Sends a favourite-lottery request for a token, optionally with a list of parameters, and reports
 * the server's reply to an AllInfo view. Both request overloads replace any running interactor and
 * start the new one through onCreate.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsFavLotteryInteractor;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

import java.util.List;

public class BenefitsFavLotteryPresenter extends BasePresenterImpl<AllInfo, AllModel> {

    private Activity activity;
    private BenefitsFavLotteryInteractor interactor;

    public BenefitsFavLotteryPresenter(Activity activity) {
        this.activity = activity;
    }


    public void request(String token) {
        onDestroy();
        interactor = new BenefitsFavLotteryInteractor(token);
        onCreate();
    }

    /**
     * The list goes straight to the interactor constructor. This is the only difference from the
     * token-only overload.
     */
    public void request(String token, List<String> params) {
        onDestroy();
        interactor = new BenefitsFavLotteryInteractor(token, params);
        onCreate();
    }

    public void onCreate() {
        super.onCreate();
        // Does nothing until a request has stored an interactor.
        if (interactor != null) {
            interactor.getFavLottery(this);
        }
    }

    public void onSuccess(AllModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // Both branches show the server message. Code 0 routes it to showNotice, and every other
        // code routes it to showTips, so the view can style confirmation and failure differently.
        if (model.getCode() == 0) {
            stateInfo.showNotice(model.getMessage());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Clearing the field after cancel keeps onCreate from starting the old request again.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }
}
