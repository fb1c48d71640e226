/*
 * Fetches banner data and tells the attached BannerInfo view whether it succeeded. Each request
 * variant cancels any running interactor through onDestroy, builds a BannerInteractorImpl from
 * one, two or three strings, then calls onCreate to start it with this presenter as the handler.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.BannerModel;
import com.java.onebuy.Http.Project.Home.Interactor.BannerInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.BannerInfo;

public class BannerPresenterImpl extends BasePresenterImpl<BannerInfo, BannerModel> {
    private Activity activity;

    private BannerInteractorImpl interactor;
    private String token;

    public BannerPresenterImpl(Activity activity) {
        this.activity = activity;

    }


    /**
     * Single-argument form. The two- and three-argument variants below differ only in which
     * interactor constructor they use.
     */
    public void request(String type) {
        onDestroy();
        interactor = new BannerInteractorImpl(type);
        onCreate();
    }

    public void requests(String type,String types) {
        onDestroy();
        interactor = new BannerInteractorImpl(type,types);
        onCreate();
    }
    public void requestmds(String type,String types,String isNewer) {
        onDestroy();
        interactor = new BannerInteractorImpl(type,types,isNewer);
        onCreate();
    }

    /**
     * Starts the stored interactor. Before any request, or after onDestroy has cleared the field,
     * no call is made.
     */
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getBannerMes(this);
        }
    }

    public void onSuccess(BannerModel model, Object o) {
        super.onSuccess(model, o);
        Debug.Munin("check 请求后的数据:" + model);
        // On code 0 the view is told of success but gets no banner payload. Any other code shows
        // the server message as a notice, not a tip.
        if (model.getCode() == 0) {
           stateInfo.onSuccess("");
        } else {
            stateInfo.showNotice(model.getMessage());
        }
    }

    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * Cancels first and then clears the field, so a later onCreate cannot restart a stale request.
     */
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        this.interactor = null;
    }
}
