/*
 * Fetches rule data for a token and gives its three parts to the view in a single call.
 * request(token) cancels and clears any earlier interactor, creates a PnRulerInteractorImpl, and
 * onCreate starts it with this presenter as callback. onSuccess branches on the response code.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnRulerModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnRulerInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnRulerInfo;

public class PnRulerPresenterImpl extends BasePresenterImpl<PnRulerInfo, PnRulerModel> {
    private PnRulerInteractorImpl interactor;
    private String token;
    private Activity activity;

    public PnRulerPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token) {
        this.token = token;
        // Cancelling first ensures only the interactor built on the next line is left referenced.
        this.onDestroy();
        interactor = new PnRulerInteractorImpl(token);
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
    public void onSuccess(PnRulerModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            // The three values go positionally as Cg, Gm, Xs, so showRuler's parameter order must
            // match this order.
            stateInfo.showRuler(model.getData().getCg(), model.getData().getGm(), model.getData().getXs());
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(model.getMessage());
        }

    }


    @Override
    public void onDestroy() {
        // Cancelling and then nulling means a later onCreate without a fresh request does not
        // restart the old call.
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
