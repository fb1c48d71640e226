/*
 * Fetches a captcha. request discards the previous CaptchInteractorImpl through onDestroy, creates
 * a new one and starts it in onCreate, and the interactor calls back onSuccess or showTips on this
 * presenter. Code 0 passes the captcha string from the response data to showCaptch; any other code
 * shows the server message.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.CaptchaModel;
import com.java.onebuy.Http.Project.Login.Interactor.CaptchInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.CaptchInfo;

public class CaptchPresenterImpl extends BasePresenterImpl<CaptchInfo,CaptchaModel> {
    private Activity activity;
    private CaptchInteractorImpl interactor;

    public CaptchPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        this.interactor = new CaptchInteractorImpl();

        this.onCreate();
    }
    /**
     * Because of the null check, a lifecycle call to onCreate before any request only runs the
     * base onCreate and fetches nothing.
     */
    public void onCreate() {
        super.onCreate();
        if (this.interactor != null) {
            interactor.getCaptch(this);
        }
    }


    public void showTips(String data) {
        super.showTips(data);
        stateInfo.showTips(data);
    }

    public void onSuccess(CaptchaModel o, Object type) {
        super.onSuccess(o, type);

        Debug.Munin("check 请求后的数据:" + o);
        if (o.getCode() == 0) {
            stateInfo.showCaptch(o.getData().getCaptcha());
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
