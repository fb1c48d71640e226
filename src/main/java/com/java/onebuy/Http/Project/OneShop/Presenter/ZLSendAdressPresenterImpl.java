/*
 * Requests the send-address state for one record and passes the outcome to the view in stateInfo.
 * requestZLSendAdress cancels any earlier interactor via onDestroy, builds a new one from the
 * token, record id and flag, and calls onCreate, which starts it with this presenter as callback.
 * Replies arrive in onSuccess, and error tips reach the view through showTips.
 */
package com.java.onebuy.Http.Project.OneShop.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ZLSendAdresssModel;
import com.java.onebuy.Http.Project.OneShop.Interactor.ZLSendAressInteractorImpl;
import com.java.onebuy.Http.Project.OneShop.Interface.ZLSendAdressInfo;

public class ZLSendAdressPresenterImpl  extends BasePresenterImpl<ZLSendAdressInfo, ZLSendAdresssModel> {
    private Activity activity;
    private String token;
    private ZLSendAressInteractorImpl interactor;

    public ZLSendAdressPresenterImpl(Activity activity){
        super();
        this.activity = activity;
    }

    //发送数据
    public void requestZLSendAdress(String token, String record_id, String iphone_x) {
        // The earlier request is cancelled before a new interactor replaces it. This order matters
        // because onDestroy nulls the interactor field.
        onDestroy();
        interactor = new ZLSendAressInteractorImpl(token, record_id, iphone_x);

        onCreate();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if(interactor!=null) {
            interactor.getZLSendAdressData(this);
        }
    }
    @Override
    public void showTips(String message) {
        super.showTips(message);
        stateInfo.showTips(message);
    }

    @Override
    public void onSuccess(ZLSendAdresssModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:" + data);
        // Code 0 sends the joined flag, record id and goods id from the payload to the view. Code
        // 101 logs the user out. Any other code causes no view call here.
        if(data.getCode()==0){

            stateInfo.showAdressStr(data.getData().getIs_joined(), data.getData().getRecord_id(), data.getData().getGoods_id());

        }else if(data.getCode()==101){

            stateInfo.loginOut();

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(interactor!=null) {
            interactor.cancel();
        }
        interactor =null;
    }
}
