/*
 * Posts a reply text for a given id and reports the result to a BenefitsReplyInfo view. request
 * cancels any running interactor, builds one from the text and id, and starts it through onCreate
 * with this presenter passed to getAddBenefitsReply.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsReplyInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsReplyInfo;

public class BenefitsReplyPresenter extends BasePresenterImpl<BenefitsReplyInfo, BenefitsReplyModel> {
    private Activity activity;
    private BenefitsReplyInteractor interactor;

    public BenefitsReplyPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Argument order is the reply text, then the target id, as the interactor constructor expects.
     */
    public void request(String text, String id) {
        onDestroy();
        interactor = new BenefitsReplyInteractor(text,id);
        onCreate();
    }

    public void onCreate() {
        super.onCreate();
        // The null guard keeps lifecycle calls from doing anything before a reply has been
        // requested.
        if (interactor != null) {
            interactor.getAddBenefitsReply(this);
        }
    }

    public void onSuccess(BenefitsReplyModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("BenefitsReplyModel 请求后的数据:" + model);
        // Code 0 hands the returned data to getAddReplyData. Any other code shows the server
        // message as a tip.
        if (model.getCode() == 0){
            stateInfo.getAddReplyData(model.getData());
        }else{
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Stops any in-flight reply and clears the field so the same reply is not posted again.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }
}
