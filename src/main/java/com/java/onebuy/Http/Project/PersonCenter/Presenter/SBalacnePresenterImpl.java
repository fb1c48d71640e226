/*
 * Loads one page of balance history for a token and pushes the list and the current balance to the
 * SBalanceInfo view. request cancels any earlier interactor, creates an SBalanceInteractorImpl for
 * token and page, and onCreate starts getSBalance with this presenter as the callback. A
 * successful response also writes the balance into the static PersonalInfo.ACCOUNT, which is
 * shared state that other code can read.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PBalanceModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.SBalanceInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.SBalanceInfo;
import com.java.onebuy.PersonInfo.PersonalInfo;

public class SBalacnePresenterImpl extends BasePresenterImpl<SBalanceInfo, PBalanceModel> {
    private SBalanceInteractorImpl interactor;
    private Activity activity;

    public SBalacnePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token, int page) {

        // Replacing the interactor cancels a fetch still held, so asking for page 2 stops a
        // pending page 1 request.
        onDestroy();
        interactor = new SBalanceInteractorImpl(token, page);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getSBalance(this);
        }
    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(PBalanceModel pBModel, Object tag) {
        super.onSuccess(pBModel, tag);
        Debug.Munin("check 请求后的数据:" + pBModel);
        // This presenter never calls onLoading, unlike the profile and upload presenters.
        if (pBModel.getCode() == 0) {
            stateInfo.showList1(pBModel.getData().getBalance_list());
            // Updated on every successful page, not only the first, so it always holds the balance
            // from the latest response.
            PersonalInfo.ACCOUNT = pBModel.getData().getMember_balance();
            stateInfo.showBalance(pBModel.getData().getMember_balance());
        } else if (pBModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(pBModel.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
