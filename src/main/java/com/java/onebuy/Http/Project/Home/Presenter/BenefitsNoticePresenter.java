/*
 * Fetches benefit notices, with no arguments, and hands them to a BenefitsNoticeInfo view. request
 * replaces any running interactor with a new one and starts it via onCreate, passing this
 * presenter to getBenefitsNotice.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.BenefitsNoticeModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsNoticeInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsNoticeInfo;

public class BenefitsNoticePresenter extends BasePresenterImpl<BenefitsNoticeInfo, BenefitsNoticeModel> {

    private Activity activity;
    private BenefitsNoticeInteractor interactor;

    public BenefitsNoticePresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Takes no parameters, yet it still cancels the previous call, so repeated taps leave only one
     * request running.
     */
    public void request() {
        onDestroy();
        interactor = new BenefitsNoticeInteractor();
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // Skipped when no request has stored an interactor.
        if (interactor != null) {
            interactor.getBenefitsNotice(this);
        }
    }

    public void onSuccess(BenefitsNoticeModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // Only code 0 delivers the data. Any other code turns the server message into a tip.
        if (model.getCode() == 0) {
            stateInfo.getBenefitsNoticeData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }


    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancels and then clears the interactor; calling it again is harmless.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
