/*
 * Sends a token and a wx_code to bind an account, then tells the view to refresh, log out or show
 * a notice. request cancels any earlier interactor, creates one from both values and calls
 * onCreate, which starts getWx with this presenter as the callback. The reply is handled in
 * onSuccess.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.BindWxModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.BindWxInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.BindWxInfo;

public class BindWxPresenterImpl extends BasePresenterImpl<BindWxInfo,BindWxModel> {

    private BindWxInteractorImpl interactor;
    private Activity activity;
    private String token;

    public BindWxPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String token,String wx_code) {
        this.token=token;
        // Tearing down the old interactor before creating the new one keeps at most one bind call
        // pending.
        onDestroy();
        interactor = new BindWxInteractorImpl(token,wx_code );
        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getWx(this);
        }

    }
    @Override
    public void onSuccess(BindWxModel response, Object object) {
        super.onSuccess(response,object);
        Debug.Munin("check 请求后的数据:" + response);

        // Code 0 only triggers showRefresh; nothing from the response body is passed to the view.
        if (response.getCode() == 0) {
            stateInfo.showRefresh();

        } else if (response.getCode() == 101) {
            stateInfo.loginOut();
        }

        else {
            // Every code other than 0 and 101 ends here, with the server message shown as a
            // notice.
            stateInfo.showNotice(response.getMessage());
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
