/*
 * Loads prize data for one item. request(token, id) cancels any running PnPrizeInteractorImpl,
 * creates one for that token and id, and onCreate starts it with this presenter as callback.
 * onSuccess reads the response code to show the prize, log out, or show a message. onCreate does
 * nothing until request has set an interactor.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PrizeModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnPrizeInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnPrizeInfo;

public class PnPrizePresenterImpl extends BasePresenterImpl<PnPrizeInfo, PrizeModel> {
    private PnPrizeInteractorImpl interactor;
    private String token;
    private Context context;

    public PnPrizePresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String token, String id) {
        this.token = token;
        // Tearing down before assigning keeps the new interactor from being cancelled by the same
        // onDestroy call.
        this.onDestroy();
        interactor = new PnPrizeInteractorImpl(token, id);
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
    public void onSuccess(PrizeModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        // 0 shows the prize data, 101 calls loginOut, any other code shows getMessage.
        if (model.getCode() == 0) {
            stateInfo.showPrize(model.getData());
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
