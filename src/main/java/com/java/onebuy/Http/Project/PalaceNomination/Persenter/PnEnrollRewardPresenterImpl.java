/*
 * Requests enroll-reward data for a token and passes the raw list to a PnEnrollRewardInfo view.
 * request cancels any earlier interactor, builds a new one from the token and calls onCreate to
 * start getPn with this presenter as the callback. Code 0 shows the list and 101 calls loginOut.
 * Any other code only shows the message; unlike the ad-list and common presenters, it does not
 * call onError.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.EnrollRewardModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnEnrollRewardInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnEnrollRewardInfo;

public class PnEnrollRewardPresenterImpl extends BasePresenterImpl<PnEnrollRewardInfo, EnrollRewardModel> {

    private PnEnrollRewardInteractorImpl interactor;
    private Context context;
    private String token;

    public PnEnrollRewardPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String token) {
        // Runs before the new interactor is built, so the old one is cancelled and released first.
        onDestroy();
        interactor = new PnEnrollRewardInteractorImpl(token);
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
    public void onSuccess(EnrollRewardModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            stateInfo.showList(data.getData());
        } else if (data.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(data.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        // Cleared after cancel so that onCreate cannot reuse a cancelled interactor.
        interactor = null;
    }
}
