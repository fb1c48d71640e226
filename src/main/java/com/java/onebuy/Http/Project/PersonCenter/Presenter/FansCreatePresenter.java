/*
 * Sends a token, an amount and a string of history ids through FansCreateInteractor and reports
 * the result to the FansCreateInfo view. request stores the token, cancels any earlier interactor
 * with onDestroy, and onCreate starts the new one through getCMerchant with this presenter as the
 * callback. onSuccess only handles response codes 0 and 1.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansCreateModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.FansCreateInteractor;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansCreateInfo;

public class FansCreatePresenter extends BasePresenterImpl<FansCreateInfo, FansCreateModel> {
    private Activity activity;
    private FansCreateInteractor interactor;
    private String token;


    public FansCreatePresenter(Activity activity) {
        this.activity = activity;
    }


    public void request(String token,String amount,String check_history_ids) {
        this.token = token;
        // The earlier interactor must be cancelled before the field is reassigned; after
        // reassignment it could not be reached here.
        onDestroy();
        interactor = new FansCreateInteractor(token,amount,check_history_ids);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCMerchant(this);
        }
    }

    @Override
    public void onSuccess(FansCreateModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 hands the server message to getFansCreateMsg, and code 1 shows it as a tip. Any
        // other code, including 101, reaches no view call and no loading reset.
        if (result.getCode() == 0) {
            stateInfo.getFansCreateMsg(result.getMessage());
        }else if(result.getCode() == 1){
            stateInfo.showTips(result.getMessage());
        }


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
