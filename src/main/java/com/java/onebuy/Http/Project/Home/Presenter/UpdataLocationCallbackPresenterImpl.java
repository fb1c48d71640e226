/*
 * Sends a location update string to the server through UpdataLocationCallbackInteractorImpl.
 * request() cancels any earlier call, builds the interactor from value and starts it in onCreate.
 * The response is only logged, and the view hears from this presenter only through showTips.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interactor.UpdataLocationCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

//更新定位信息
public class UpdataLocationCallbackPresenterImpl extends BasePresenterImpl<AllInfo,AllModel> {
    private Activity activity;
    private String token;
    private UpdataLocationCallbackInteractorImpl interactor;
    public UpdataLocationCallbackPresenterImpl(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String value){
        token = token;
        onDestroy();
        // The whole update goes to the interactor as the single value string.
        interactor = new UpdataLocationCallbackInteractorImpl(value);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getHome(this);
        }
    }

    @Override
    public void onSuccess(AllModel data, Object tag) {
        // Whatever code the response carries, nothing reaches the view here beyond the log line,
        // so callers get no success signal.
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:"+data);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor!=null){
            interactor.cancel();
        }
        interactor=null;
    }
}
