/*
 * Uploads a submission of nine string fields and reports the outcome to the view. request cancels
 * any earlier interactor, builds a PnTmInteractorImpl from the fields, and onCreate starts it with
 * this presenter as callback. onSuccess branches on the response code and, whatever the code, ends
 * by calling onLoading.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnTmModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnTmInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnTmInfo;

public class PnTmPresenterImpl extends BasePresenterImpl<PnTmInfo, PnTmModel> {
    private PnTmInteractorImpl interactor;
    private String token;
    private Activity activity;

    public PnTmPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * All nine values are forwarded positionally to the interactor constructor, so argument order
     * must match it.
     */
    public void request(String token, String id, String name, String tel, String addr, String num, String sign, String front, String back) {
        this.onDestroy();
        interactor = new PnTmInteractorImpl(token, id, name, tel, addr, num, sign, front, back);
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
    public void onSuccess(PnTmModel model, Object data) {
        super.onSuccess(model, data);
        Debug.Munin("check 请求后的数据:" + model);
        if (model.getCode() == 0) {
            // On code 0 the view gets a fixed upload-success notice and then onSuccess with null,
            // since no response data is passed on.
            stateInfo.showNotice("上传成功");
            stateInfo.onSuccess(null);
        } else if (model.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(model.getMessage());
        }
        // onLoading runs after every branch, including loginOut and error messages.
        stateInfo.onLoading();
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
