/*
 * Loads one page of point history for a token and pushes the list and the current point total to
 * the SPonitInfo view. request cancels any earlier interactor, creates an SPonitInteractorImpl for
 * token and page, and onCreate starts getSPoint with this presenter as the callback. A successful
 * response also writes the total into the static PersonalInfo.SCORE, which is shared state.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PScoreModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.SPonitInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.SPonitInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class SPonitPresenterImpl extends BasePresenterImpl<SPonitInfo, PScoreModel> {
    private SPonitInteractorImpl interactor;
    private Activity activity;

    public SPonitPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token, int page) {
        // Cancels and drops the previous interactor first, so switching pages never leaves two
        // fetches held by this presenter.
        onDestroy();
        interactor = new SPonitInteractorImpl(token, page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSPoint(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(PScoreModel pSModel, Object tag) {
        super.onSuccess(pSModel, tag);
        Debug.Munin("check 请求后的数据:" + pSModel);
        // Code 0 shows the list and total, 101 logs out, and anything else shows the server
        // message; no onLoading follows here.
        if (pSModel.getCode() == 0) {
            stateInfo.showList(pSModel.getData().getPoint_list());
            // Overwritten on every successful page with the member_point of that response.
            PersonalInfo.SCORE = (pSModel.getData().getMember_point());
            stateInfo.showPoint(pSModel.getData().getMember_point());
        } else if (pSModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(pSModel.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
