/*
 * Loads share data for a token and record id and feeds it to a KJShareInfo view. requestKJ stores
 * the token, cancels any previous interactor and creates a new one. onCreate then starts it with
 * this presenter as the callback. onSuccess branches on the response code, and onDestroy cancels
 * and clears the interactor.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJShareModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.KJShareInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.KJShareInfo;

public class KJSharePresenterImpl extends BasePresenterImpl<KJShareInfo, KJShareModel> {

    private KJShareInteractorImpl interactor;
    private Activity activity;
    private String token;

    public KJSharePresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * The token is kept in a field first. The old interactor is then cancelled before the new one
     * is assigned and started.
     */
    public void requestKJ(String token, String recoard_id) {
        this.token = token;
        onDestroy();
        interactor = new KJShareInteractorImpl(token, recoard_id);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getKJShare(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(KJShareModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // Code 0 gives the view the whole data object first and then its share list. Code 101 logs
        // out, and other codes show the server message.
        if (objects.getCode() == 0) {
            stateInfo.showShareList(objects.getData());
            stateInfo.showListData(objects.getData().getShare());
        } else if (objects.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(objects.getMessage());
        }
    }

    /**
     * The null check means a second call finds no interactor and runs only the base onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
