/*
 * Sends a reply "digg" request for a token and passes the result to a BenefitsReplyDiggInfo view.
 * request cancels any running interactor, creates a new one and starts it through onCreate, with
 * this presenter handed to getAddSupportReplyDigg.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyDiggModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsReplyDiggInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsReplyDiggInfo;

public class BenefitsReplyDiggPresenter extends BasePresenterImpl<BenefitsReplyDiggInfo, BenefitsReplyDiggModel> {

    private Activity activity;
    private BenefitsReplyDiggInteractor interactor;

    public BenefitsReplyDiggPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaces any earlier digg request, so only one stays active per presenter.
     */
    public void request(String token) {
        onDestroy();
        interactor = new BenefitsReplyDiggInteractor(token);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // Makes no call while the interactor field is null, either before a request or after
        // onDestroy.
        if (interactor != null) {
            interactor.getAddSupportReplyDigg(this);
        }
    }

    public void onSuccess(BenefitsReplyDiggModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("SupportListInfo 请求后的数据:" + model);
        // On code 0 the data object goes to getReplyDiggData. Otherwise the server message is
        // shown as a tip.
        if (model.getCode() == 0) {
            stateInfo.getReplyDiggData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancel first, then null, so onCreate cannot repeat the old request.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
