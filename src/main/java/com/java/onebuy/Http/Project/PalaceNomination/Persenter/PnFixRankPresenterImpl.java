/*
 * Loads a rank list for a token, id and ssid and feeds a PnFixRankInfo view. request cancels any
 * earlier interactor, creates one with the three values and calls onCreate, which starts getPn
 * with this presenter as the callback. On code 0 the view gets the rank list first and then the
 * user summary. Code 101 logs out and other codes show the message. Tips from the base class are
 * also forwarded to the view.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Persenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.FixRankModel;
import com.java.onebuy.Http.Project.PalaceNomination.Interactor.PnFixRankInteractorImpl;
import com.java.onebuy.Http.Project.PalaceNomination.Interface.PnFixRankInfo;

public class PnFixRankPresenterImpl extends BasePresenterImpl<PnFixRankInfo, FixRankModel> {

    private PnFixRankInteractorImpl interactor;
    private Activity activity;
    private String token;

    public PnFixRankPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,String id,String ssid) {
        onDestroy();
        interactor = new PnFixRankInteractorImpl(token,id,ssid);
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
    public void onSuccess(FixRankModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        if (data.getCode() == 0) {
            stateInfo.showList(data.getData().getRank());
            // Arguments in order: again flag, user rank, user score, reward value and reward type,
            // with the last two read from the user's nested reward object.
            stateInfo.showMessage(data.getData().getAgain(),data.getData().getUser().getUser_rank(),data.getData().getUser().getUser_score(),
                    data.getData().getUser().getReward().getReward(),data.getData().getUser().getReward().getType());
        } else if (data.getCode()==101){
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(data.getMessage());
        }
    }

    @Override
    public void showTips(String err) {
        super.showTips(err);
        // Passes the tip on to the view after the base class has handled it.
        stateInfo.showTips(err);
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
