/*
 * Sends a token and gid to the server through ShareCallbackInteractorImpl and tells an AllInfo
 * view when the reply arrives. request cancels any earlier interactor, builds a new one and starts
 * it through onCreate, which calls getHome.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.Home.Interactor.ShareCallbackInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.AllInfo;

public class ShareCallbackPresenterImpl extends BasePresenterImpl<AllInfo, AllModel> {
    private Activity activity;
    private ShareCallbackInteractorImpl interactor;

    private String token;

    public ShareCallbackPresenterImpl(Activity activity){
        this.activity = activity;
    }

    /**
     * 自定义的函数
     */

    public void request(String   token,String gid) {
        token = token;
        onDestroy();
        // The parameters, not the token field, carry the values into the interactor.
        interactor = new ShareCallbackInteractorImpl(token,gid);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getHome(this);
        }
    }

    /**
     * The reply's code and message are not read here; it is logged, and the view only receives
     * onLoading.
     */
    @Override
    public void onSuccess(AllModel data, Object flag) {
        super.onSuccess(data, flag);
        Debug.Munin("check 请求后的数据:" + data);
        stateInfo.onLoading();
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
