/*
 * Fetches one page of replies for a given id and passes them to a BenefitsGetReplyInfo view.
 * request cancels the previous interactor, builds a new one from the id and page strings, and
 * starts it through onCreate with this presenter as the handler.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsGetReplyModel;
import com.java.onebuy.Http.Project.Home.Interactor.BenefitsGetReplyInteractor;
import com.java.onebuy.Http.Project.Home.Interface.BenefitsGetReplyInfo;

public class BenefitsGetReplyPresenter extends BasePresenterImpl<BenefitsGetReplyInfo, BenefitsGetReplyModel> {

    private Activity activity;
    private BenefitsGetReplyInteractor interactor;

    public BenefitsGetReplyPresenter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Each call replaces the previous request, so only the most recently asked page stays in
     * flight.
     */
    public void request(String gid, String p) {
        onDestroy();
        interactor = new BenefitsGetReplyInteractor(gid, p);
        onCreate();
    }


    public void onCreate() {
        super.onCreate();
        // No request is made while the interactor field is null.
        if (interactor != null) {
            interactor.getBenefitsReply(this);
        }
    }

    public void onSuccess(BenefitsGetReplyModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("BenefitsInfo 请求后的数据:" + model);
        // Code 0 forwards the whole data object. Any other code shows the server message as a tip.
        if (model.getCode() == 0) {
            stateInfo.getBenefitsReplyData(model.getData());
        } else {
            stateInfo.showTips(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancel comes before nulling the field, so a running reply fetch is stopped rather than just
     * forgotten.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }

}
