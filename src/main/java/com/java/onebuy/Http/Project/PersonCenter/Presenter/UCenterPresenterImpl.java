/*
 * Fetches the user-center data for a token and passes the response data to the UCenterInfo view.
 * request stores the token, cancels any earlier interactor, builds a UCenterInteractorImpl from
 * the token and calls onCreate, which starts getUCenter with this presenter as the callback.
 * onSuccess routes on the response code without calling onLoading.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UCenterModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.UCenterInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.UCenterInfo;

public class UCenterPresenterImpl extends BasePresenterImpl<UCenterInfo, UCenterModel> {
    private UCenterInteractorImpl interactor;
    private String token;
    private Activity activity;

    public UCenterPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(final String token) {
        this.token = token;
        // Must run before the new interactor is assigned: onDestroy clears the field, so calling
        // it afterwards would cancel and discard the fetch just created.
        onDestroy();
        interactor = new UCenterInteractorImpl(this.token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With no interactor yet, onCreate only does the base setup.
        if (interactor != null) {
            interactor.getUCenter(this);
        }

    }

    @Override
    public void showTips(String tip) {
        super.showTips(tip);
        stateInfo.showTips(tip);
    }

    @Override
    public void onSuccess(UCenterModel uCenterModel, Object tag) {
        super.onSuccess(uCenterModel, tag);
        Debug.Munin("个人中心 我的数据 请求后的数据:" + uCenterModel);
        // Code 0 hands the whole data object to showMessage; 101 logs out; any other code, e.g. 2,
        // shows the server message.
        if (uCenterModel.getCode() == 0) {
            stateInfo.showMessage(uCenterModel.getData());
        } else if (uCenterModel.getCode() == 101) {
            stateInfo.loginOut();
        } else
            stateInfo.showNotice(uCenterModel.getMessage());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }

}
