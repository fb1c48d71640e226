/*
 * Submits a new password and its confirmation for a mobile through ResetInteractorImpl. On code 0
 * the view returns to login through showLogin; otherwise the server message is shown. onLoading
 * runs after either outcome, and each request cancels the previous interactor first.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.RegisterPwdModel;
import com.java.onebuy.Http.Project.Login.Interactor.ResetInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.ResetInfo;

public class ResetPresenterImpl extends BasePresenterImpl<ResetInfo, RegisterPwdModel> {
    private ResetInteractorImpl interactor;
    private Activity activity;
    private String token;

    public ResetPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Performs no checks of its own on the two passwords or the mobile before sending.
     */
    public void request(String password, String password1, String mobile) {
        token = token;
        onDestroy();
        interactor = new ResetInteractorImpl(password, password1, mobile);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getReset(this);
    }

    @Override
    public void showTips(String tips) {
        super.showTips(tips);
        stateInfo.showTips(tips);
    }

    @Override
    public void onSuccess(RegisterPwdModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("check 请求后的数据:" + resultBean);
        // Only code 0 reads the reply; an error reply just forwards its message.
        if (resultBean.getCode() == 0) {
            stateInfo.showLogin();
        } else {
            stateInfo.showNotice(resultBean.getMessage());
        }
        stateInfo.onLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }


}
