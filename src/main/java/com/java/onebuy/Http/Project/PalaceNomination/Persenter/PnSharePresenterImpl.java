/*
 * Submits prize sharing details and returns a share image to the view. request cancels any earlier
 * interactor, builds a PnShareInteractorImpl from six strings, and onCreate starts it with this
 * presenter as callback. onSuccess shows the image on code 0 and the server message otherwise.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnShareModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnShareInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnShareInfo;

public class PnSharePresenterImpl extends BasePresenterImpl<PnShareInfo, PnShareModel> {
    private PnShareInteractorImpl interactor;
    private String token;

    private Activity activity;

    public PnSharePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The six arguments are forwarded to the interactor constructor in this order; nothing is
     * checked or kept here.
     */
    public void request(String token, String id, String num, String prize_name, String user_phone, String info) {
        this.onDestroy();
        interactor = new PnShareInteractorImpl(token, id, num, prize_name, user_phone, info);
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
    public void onSuccess(PnShareModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            // Only the share image is used from the data; code 101 has no own branch and falls
            // through to showNotice like any other error.
            stateInfo.shareImg(model.getData().getShare_image());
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
