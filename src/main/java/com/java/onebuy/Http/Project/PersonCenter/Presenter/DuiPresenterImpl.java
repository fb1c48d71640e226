/*
 * Sends an amount together with a value derived from it by SHA.signMes through DuiInteractorImpl
 * and reports the response to the DuiInfo view. request cancels any earlier interactor with
 * onDestroy, builds the new one, and onCreate starts it through getCash with this presenter as the
 * callback. The server message is shown for every response code.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.content.Context;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Common.SHA;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.DuiInteractorImpl;
import com.java.onebuy.Http.Project.PersonCenter.Interface.DuiInfo;

public class DuiPresenterImpl extends BasePresenterImpl<DuiInfo, AllModel> {
    private DuiInteractorImpl interactor;
    private String token;
    private Context context;

    public DuiPresenterImpl(Context context) {
    }

    public void request(String amount) {
        onDestroy();
        // signMes is computed from the same amount string that is sent, so both values always come
        // from one input.
        interactor = new DuiInteractorImpl(amount, SHA.signMes(amount));
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCash(this);
        }
    }

    @Override
    public void onSuccess(AllModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 calls diss before the notice; any other code only shows the notice. For example,
        // code 0 gives diss then showNotice, while code 101 gives showNotice alone.
        if (result.getCode() == 0) {
            stateInfo.diss();
        }
        stateInfo.showNotice(result.getMessage());
    }

    @Override
    public void showTips(String msg) {
        super.showTips(msg);
        stateInfo.showTips(msg);
    }

    /**
     * 网络请求销毁
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interactor != null) {
            interactor.cancel();
        }
        interactor = null;
    }
}
