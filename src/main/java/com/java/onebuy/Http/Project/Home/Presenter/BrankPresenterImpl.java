/*
 * Fetches ranking data for a token and hands it to a BrankInfo view. request replaces any current
 * BrankInteractorImpl, and onCreate then starts getRank with this presenter as the callback.
 * onSuccess routes the reply: code 0 sends the balance figures and the member list to the view,
 * and any other code sends the server message.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.Http.Project.Home.Interactor.BrankInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.BrankInfo;

public class BrankPresenterImpl extends BasePresenterImpl<BrankInfo, BrankModel> {

    private Activity activity;
    private BrankInteractorImpl interactor;
    private String token;

    public BrankPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Calls onDestroy before building the new interactor so the previous one is cancelled and this
     * presenter holds only one; onCreate then starts the fetch.
     */
    public void request(String token) {
        this.token = token;
        onDestroy();
        interactor = new BrankInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getRank(this);
        }
    }

    @Override
    public void onSuccess(BrankModel brankModel, Object params) {
        super.onSuccess(brankModel, params);
        Debug.Munin("check 请求后的数据:" + brankModel);
        if (brankModel.getCode() == 0) {
            // A code-0 reply must carry a data object, since it is dereferenced here without a
            // check.
            BrankModel.DataBean dataBean = brankModel.getData();
            stateInfo.showMessages(dataBean.getMember_total_balance(),dataBean.getMember_balance_rank());
            stateInfo.showLists(dataBean.getMember_list());
        } else {
            stateInfo.showNotice(brankModel.getMessage());
        }
        // Runs after both branches, so the view's onLoading is called for every reply code.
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
