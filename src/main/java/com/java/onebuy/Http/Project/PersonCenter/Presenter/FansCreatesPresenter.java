/*
 * Sends a token, a linkman, a mobile and an amount through FansCreatesInteractor and reports the
 * result to the FansCreatesInfo view. request cancels any earlier interactor with onDestroy,
 * builds the new one, and onCreate starts it through getCreates with this presenter as the
 * callback. onSuccess reacts only to response codes 0 and 1.
 */
package com.java.onebuy.Http.Project.PersonCenter.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.FansCreatesModel;
import com.java.onebuy.Http.Project.PersonCenter.Interactor.FansCreatesInteractor;
import com.java.onebuy.Http.Project.PersonCenter.Interface.FansCreatesInfo;

public class FansCreatesPresenter extends BasePresenterImpl<FansCreatesInfo, FansCreatesModel> {
    private Activity activity;
    private FansCreatesInteractor interactor;
    private String token;


    public FansCreatesPresenter(Activity activity) {
        this.activity = activity;
    }


    public void request(String token,String linkman,String mobile,String amount) {
        // Cancelling first means a second call to request cancels the pending interactor before
        // the new one replaces it.
        onDestroy();
        interactor = new FansCreatesInteractor(token,linkman,mobile,amount);
        onCreate();
    }

    /**
     * 网络请求开始
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor != null) {
            interactor.getCreates(this);
        }
    }

    @Override
    public void onSuccess(FansCreatesModel result, Object msg) {
        super.onSuccess(result, msg);
        Debug.Munin("check 请求后的数据:" + result);
        // Code 0 passes the message to getCreates, and code 1 shows it as a tip. Other codes, for
        // example 101, produce no view call at all.
        if (result.getCode() == 0) {
            stateInfo.getCreates(result.getMessage());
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
