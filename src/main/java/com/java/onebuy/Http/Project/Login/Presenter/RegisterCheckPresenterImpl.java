/*
 * Checks a phone number with RegisterCheckInteractorImpl. On code 0 it passes the number and the
 * server's is_sign_up value to the view's nextAct; otherwise it shows the server message. The
 * number is kept in phone so the reply handler can pass it on.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.RegisterCheckModel;
import com.java.onebuy.Http.Project.Login.Interactor.RegisterCheckInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.RegisterCheckInfo;

public class RegisterCheckPresenterImpl extends BasePresenterImpl<RegisterCheckInfo, RegisterCheckModel> {
    private RegisterCheckInteractorImpl interactor;
    private Activity activity;

    private String phone;

    public RegisterCheckPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request(String mobile) {
        // Appending "" turns a null mobile into the string "null", so only a truly empty string is
        // rejected below. Example: null becomes "null" and passes the check.
        this.phone = mobile + "";
        if ("".equals(phone)) {
            stateInfo.showNotice("手机号码不能为空");
            return;
        }
        // Cancels any pending check so a new interactor always replaces the old one.
        onDestroy();
        interactor = new RegisterCheckInteractorImpl(phone);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getCheckData(this);

    }

    @Override
    public void onSuccess(RegisterCheckModel resultBean, Object object) {
        super.onSuccess(resultBean, object);
        Debug.Munin("check 请求后的数据:" + resultBean);
        if (resultBean.getCode() == 0) {
            // nextAct gets the phone stored by the last request, not a value taken from the reply.
            stateInfo.nextAct(phone, resultBean.getData().getIs_sign_up());
        } else {
            stateInfo.showNotice(resultBean.getMessage());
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
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
