/*
 * Fetches a user's profile for a token and unpacks it into a PnInInfo view. request records the
 * token, cancels any earlier interactor, creates one with the token and calls onCreate, which
 * starts getPn with this presenter as the callback. On code 0 onSuccess reads the data bean and
 * passes eight fields as strings. Code 101 calls loginOut and other codes show the message.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnInfoModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnInInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnInInfo;

public class PnInPresenterImpl extends BasePresenterImpl<PnInInfo, PnInfoModel> {

    private PnInInteractorImpl interactor;
    private Context context;
    private String token;

    public PnInPresenterImpl(Context context) {
        this.context = context;
    }

    public void request(String token) {
        this.token = token;
        // Cancels the previous interactor before replacing it, so only the newest request stays
        // attached.
        onDestroy();
        interactor = new PnInInteractorImpl(token);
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
    public void onSuccess(PnInfoModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            PnInfoModel.DataBean bean = data.getData();
            // The order must match showInfos: image, name, power name, power value, next power
            // value, blockade, total game record, total game rate.
            stateInfo.showInfos(bean.getUser_img(),bean.getUsername(),bean.getPower_name(),bean.getPower_value(),
                    bean.getPower_next_value(),bean.getBlockade(),bean.getTotal_game_record(),bean.getTotal_game_rate());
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
        interactor = null;
    }
}
