/*
 * Sends a fix request for a token and reports the outcome to a PnFixInfo view. request stores the
 * token, cancels any previous interactor, builds a new one and calls onCreate to start getPn.
 * onSuccess splits four ways on the response code: 0 passes the room id and ss id, 1 calls
 * showFailure, 101 calls loginOut, and any other code shows the message.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnFixModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnFixInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnFixInfo;

public class PnFixPresenterImpl extends BasePresenterImpl<PnFixInfo, PnFixModel> {

    private PnFixInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PnFixPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token) {
        // Stored before onDestroy, which does not touch the token field.
        this.token=token;
        onDestroy();
        interactor = new PnFixInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getPn(this);
        }
    }

    @Override
    public void onSuccess(PnFixModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            stateInfo.showFix(data.getData().getRoom_id(),data.getData().getSs_id());
        } else if (data.getCode() == 1){
            // Code 1 has its own callback and does not reach showNotice, so the server message is
            // not shown for it.
            stateInfo.showFailure();
        }else if (data.getCode()==101){
            stateInfo.loginOut();
        }else {
            stateInfo.showNotice(data.getMessage());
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
