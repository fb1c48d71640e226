/*
 * Retrieves rank data for a token and splits a successful reply into two view calls.
 * request(token) cancels any running interactor, creates a PnRankInteractorImpl, and calls
 * onCreate, which starts getPn only when an interactor is set. A lifecycle onCreate before any
 * request therefore sends nothing.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRankModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnRankInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnRankInfo;

public class PnRankPresenterImpl extends BasePresenterImpl<PnRankInfo, PnRankModel> {
    private PnRankInteractorImpl interactor;
    private String token;
    private Context context;

    public PnRankPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String token) {
        this.token = token;
        this.onDestroy();
        interactor = new PnRankInteractorImpl(token);
        this.onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnRankModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            // On code 0 one data object supplies both the rank info and the rule, shown in that
            // order.
            stateInfo.showRank(model.getData().getInfo());
            stateInfo.showRuler(model.getData().getRule());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(model.getMessage());
        }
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
