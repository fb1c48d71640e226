/*
 * Checks a member's sign-in state with a token and shows it. request() stores the token, cancels
 * any running call, builds a TsigninInteractorImpl and starts it in onCreate. onSuccess forwards
 * today_is_sign_in and member_seal from the data to showSign.
 */
package com.java.onebuy.Http.Project.Home.Presenter;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BasePresenterImpl;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.TsigninModel;
import com.java.onebuy.Http.Project.Home.Interactor.TsigninInteractorImpl;
import com.java.onebuy.Http.Project.Home.Interface.TsigninInfo;

//签到
public class TsigninPresenterImpl extends BasePresenterImpl<TsigninInfo,TsigninModel> {
    private Activity activity;
    /**
     * Keeps the token of the latest request; it is set before onDestroy, which does not touch it,
     * so it survives the reset.
     */
    private String token;
    private TsigninInteractorImpl interactor;
    public TsigninPresenterImpl(Activity activity) {
        super();
        this.activity = activity;
    }

    public void request(String token){
        this.token = token;
        onDestroy();
        interactor = new TsigninInteractorImpl(token);
        onCreate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (interactor!=null){
            interactor.getTsign(this);
        }
    }

    @Override
    public void onSuccess(TsigninModel data, Object tag) {
        super.onSuccess(data, tag);
        Debug.Munin("check 请求后的数据:"+data);
        // Only code 0 reaches the view; any other code ends after logging, with no tip or toast.
        if (data.getCode()==0){
            stateInfo.showSign(data.getData().getToday_is_sign_in(),data.getData().getMember_seal());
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
