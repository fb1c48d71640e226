/*
 * Sends a given quantity of flowers to a star and reports the result through the shared AllInfo
 * view. request cancels any earlier interactor, builds a SendFlowerInteractor from the star id and
 * quantity, and calls onCreate, which starts getSendFlower with this presenter as the callback.
 * Unlike the other presenters here, it has only the default constructor.
 */
package com.java.onebuy.Http.Project.Star.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;
import com.java.onebuy.Http.Project.Star.Interactor.SendFlowerInteractor;

public class SendFlowerPresenter extends BasePresenterImpl<AllInfo, AllModel> {
    private Activity activity;
    private SendFlowerInteractor interactor;

    public void request(String starId, String quantity) {
        onDestroy();
        interactor = new SendFlowerInteractor(starId, quantity);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) interactor.getSendFlower(this);
    }

    @Override
    public void onSuccess(AllModel allModel, Object body) {
        super.onSuccess(allModel, body);
        Debug.Munin("check 请求后的数据:" + allModel);
        // Success and failure are shown differently: code 0 goes to showNotice and any other code
        // to showTips, both carrying the server message.
        if (allModel.getCode() == 0) {
            stateInfo.showNotice(allModel.getMessage());
        } else {
            stateInfo.showTips(allModel.getMessage());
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
