/*
 * Fetches one goods detail record for a kid, gid and token and passes it to a KJGoodsDetailInfo
 * view. request cancels any running interactor and builds a new one from the three values.
 * onCreate starts that interactor with this presenter as its callback. onSuccess routes the reply
 * by its code, and onDestroy cancels and drops the interactor.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJGoodsDetailModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.KJGoodsDetailInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.KJGoodsDetailInfo;

public class KJGoodsDetailPresenterImpl extends BasePresenterImpl<KJGoodsDetailInfo, KJGoodsDetailModel> {

    private KJGoodsDetailInteractorImpl interactor;
    private Context context;

    public KJGoodsDetailPresenterImpl(Context context) {
        this.context = context;
    }

    /**
     * onDestroy has to run before the assignment. If it ran after, it would cancel and null the
     * interactor just built, and onCreate would then start nothing.
     */
    public void request(String kid, String gid, String token) {
        onDestroy();
        interactor = new KJGoodsDetailInteractorImpl(kid, gid, token);
        onCreate();
    }

    /**
     * The fetch starts only once request has set an interactor. A lifecycle call before any
     * request runs just the base onCreate.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getKJGoodsDetail(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(KJGoodsDetailModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // Code 0 sends the data object and then its kj_record to the view, 101 calls loginOut, and
        // any other code shows the server message. onLoading follows every branch.
        if (objects.getCode() == 0) {
            stateInfo.showList(objects.getData());
            stateInfo.showKJrecord(objects.getData().getKj_record());
        } else if (objects.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(objects.getMessage());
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
