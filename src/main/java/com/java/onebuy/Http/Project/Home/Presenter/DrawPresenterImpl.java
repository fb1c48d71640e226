/*
 * Sends a draw request for a token and a second string argument, then tells a DrawInfo view
 * whether it worked. request cancels the old DrawInteractorImpl, builds a new one and calls
 * onCreate, which starts getDraw with this presenter as the callback. Code 0 opens the view's
 * dialog; any other code shows the server message.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DrawModel;
import com.java.onebuy.Http.Project.Home.Interactor.DrawInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.DrawInfo;

public class DrawPresenterImpl extends BasePresenterImpl<DrawInfo, DrawModel> {

    private Activity activity;
    private DrawInteractorImpl interactor;
    private String token;

    public DrawPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The second argument i is passed to the interactor unchanged.
     */
    public void request(String token, String i) {
        this.token = token;
        onDestroy();
        interactor = new DrawInteractorImpl(token, i);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getDraw(this);
        }
    }

    @Override
    public void onSuccess(DrawModel drawModel, Object params) {
        super.onSuccess(drawModel, params);
        Debug.Munin("check 请求后的数据:" + drawModel);
        if (drawModel.getCode() == 0) {
            stateInfo.showDialog();
        } else {
            stateInfo.showNotice(drawModel.getMessage());
        }
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    /**
     * Also runs at the start of request, so repeated requests never leave this presenter holding
     * two interactors.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
