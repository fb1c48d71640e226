/*
 * Binds a phone number to an account. request tears down any previous BindPhoneInteractorImpl,
 * builds a new one from the phone, code, password, tuiguang_code, output and app_id values, and
 * starts it in onCreate with this presenter as the callback. The interactor reports to onSuccess
 * and showTips, which pass results on to the stateInfo view. Code 0 shows a fixed notice and then
 * showFinish; any other code shows the server message.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.BindPhoneModel;
import com.java.onebuy.Http.Project.Login.Interactor.BindPhoneInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.BindPhoneInfo;

public class BindPhonePresenterImpl extends BasePresenterImpl<BindPhoneInfo,BindPhoneModel> {
    private Activity activity;

    private BindPhoneInteractorImpl interactor;
    private static final String TAG = "BindPhonePresenterImpl";
    public BindPhonePresenterImpl(Activity activity) {
        this.activity = activity;
    }


    public void request(String phone,  String code, String password, String tuiguang_code, String output, String app_id) {
        onDestroy();
        this.interactor = new BindPhoneInteractorImpl(phone, code, password, tuiguang_code, output, app_id);

        this.onCreate();
    }

    public void onCreate() {
        super.onCreate();
        if (this.interactor != null) {
            interactor.getLogin(this);
        }
    }


    public void showTips(String data) {
        super.showTips(data);
        stateInfo.showTips(data);
    }

    public void onSuccess(BindPhoneModel o, Object type) {
        super.onSuccess(o, type);

        Debug.Munin("check 请求后的数据:" + o);
        // showNotice runs before showFinish, so the message is shown before the view is told to
        // finish.
        if (o.getCode() == 0) {
            stateInfo.showNotice("绑定成功，请登录");
            stateInfo.showFinish();
        } else {
            stateInfo.showNotice(o.getMessage());
        }

    }

    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            this.interactor.cancel();
        }
        this.interactor = null;
    }


}
