/*
 * Loads the fan ranking for one id and hands it to the view. request cancels any earlier
 * interactor through onDestroy, creates a FansRankInteractor for the id, then calls onCreate,
 * which starts getFansRank with this presenter as the callback. onSuccess forwards the data list
 * on code 0, and any other code shows the server message as a tip.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;
import com.java.onebuy.Http.Project.Star.Interactor.FansRankInteractor;
import com.java.onebuy.Http.Project.Star.Interface.FansRankInfo;

public class FansRankPresenter extends BasePresenterImpl<FansRankInfo, FansRankModel> {
    private Activity activity;
    private FansRankInteractor interactor;

    public FansRankPresenter(Activity activity) {
        this.activity = activity;
    }

    public void request(String id) {
        onDestroy();
        interactor = new FansRankInteractor(id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getFansRank(this);
    }

    @Override
    public void onSuccess(FansRankModel fansRankModel, Object body) {
        super.onSuccess(fansRankModel, body);
        Debug.Munin("check 请求后的数据:" + fansRankModel);
        // Only code 0 counts as success; for example, a reply with code 1 never reaches
        // getFansRankData, and only its message is shown.
        if (fansRankModel.getCode() == 0) {
            stateInfo.getFansRankData(fansRankModel.getData());
        } else {
            stateInfo.showTips(fansRankModel.getMessage());
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) interactor.cancel();
        interactor = null;
    }
}
