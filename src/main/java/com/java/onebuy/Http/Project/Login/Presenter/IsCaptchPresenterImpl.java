/*
 * Fetches a captcha through IsCaptchInteractorImpl: request cancels the old interactor, builds a
 * new one and starts it in onCreate. Unlike the other presenters here, only code 0 reaches the
 * view, through showIsCaptch. Any other code is logged and otherwise ignored, so the view gets no
 * notice.
 */
package com.java.onebuy.Http.Project.Login.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.IsCaptchModel;
import com.java.onebuy.Http.Project.Login.Interactor.IsCaptchInteractorImpl;
import com.java.onebuy.Http.Project.Login.Interface.IsCaptchInfo;

public class IsCaptchPresenterImpl extends BasePresenterImpl<IsCaptchInfo,IsCaptchModel> {
    private Activity activity;
    private IsCaptchInteractorImpl interactor;

    public IsCaptchPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        onDestroy();
        this.interactor = new IsCaptchInteractorImpl();

        this.onCreate();
    }
    /**
     * request calls this after building the interactor; with no interactor it only runs the base
     * onCreate.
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

    public void onSuccess(IsCaptchModel o, Object type) {
        super.onSuccess(o, type);

        Debug.Munin("check 请求后的数据:" + o);
        if (o.getCode() == 0) {
            stateInfo.showIsCaptch(o.getData().getCaptcha());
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
