/*
 * Asks for the send-address state of a record, given a token and record id, and hands the fields
 * of the reply to a KJSendAdressInfo view. requestKJSendAdress cancels and replaces the running
 * interactor, and onCreate starts it with this presenter as the callback. onSuccess splits the
 * reply by code. No onLoading call follows the reply here.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.KJSendAdresssModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.KJSendAressInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.KJSendAdressInfo;

public class KJSendAdressPresenterImpl extends BasePresenterImpl<KJSendAdressInfo, KJSendAdresssModel> {

    private KJSendAressInteractorImpl interactor;
    private Activity activity;
    private String token;

    public KJSendAdressPresenterImpl(Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancelling through onDestroy must come before the new interactor is stored; otherwise the
     * fresh one would be cancelled and nulled, and onCreate would find nothing to start.
     */
    public void requestKJSendAdress(String token, String recoard_id) {
        onDestroy();
        interactor = new KJSendAressInteractorImpl(token, recoard_id);
        onCreate();
    }

    /**
     * With no interactor yet, for example when the lifecycle calls this before any request, only
     * the base onCreate runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null)
            interactor.getKJSendAdressData(this);
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    @Override
    public void onSuccess(KJSendAdresssModel objects, Object tag) {
        super.onSuccess(objects, tag);
        Debug.Munin("check 请求后的数据:" + objects);
        // On code 0, five data fields go to the view as separate arguments in this order: joined
        // flag, kj good id, kj activity id, record id, goods id. Code 101 logs out, and any other
        // code shows the message.
        if (objects.getCode() == 0) {
            stateInfo.showAdressStr(objects.getData().getIs_joined(),objects.getData().getKj_good_id(),objects.getData().getKj_activity_id(),objects.getData().getRecord_id(),objects.getData().getGoods_id());
        } else if (objects.getCode() == 101) {
            stateInfo.loginOut();
        } else {
            stateInfo.showNotice(objects.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null)
            interactor.cancel();
        interactor = null;
    }
}
