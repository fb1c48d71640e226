/*
 * Sends a support payment for an order with a code and reports the result message to the view.
 * request() cancels any previous interactor, builds a SupportPayInteractor from order_id and code,
 * then starts it via onCreate. On success the view gets only the message text, not a data object.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.SupportPayModel;
import com.java.onebuy.Http.Project.Home.Interactor.SupportPayInteractor;
import com.java.onebuy.Http.Project.Home.Interface.SupportPayInfo;

public class SupportPayPresenter extends BasePresenterImpl<SupportPayInfo,SupportPayModel> {
    private SupportPayInteractor interactor;

    public void request(String order_id,String code){
        onDestroy();
        interactor = new SupportPayInteractor(order_id,code);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getSupportPayMsg(this);
        }
    }

    @Override
    public void onSuccess(SupportPayModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:"+data);
        // Failures go to showTips rather than a toast, the same path used for tips coming from the
        // interactor.
        if (data.getCode()==0){
            stateInfo.getSupportMsg(data.getMessage());
        }else {
            stateInfo.showTips(data.getMessage());
        }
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
