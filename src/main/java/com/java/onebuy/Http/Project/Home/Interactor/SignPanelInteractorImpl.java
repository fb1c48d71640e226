/*
 * Fetches the user's sign-in calendar as a SignPanelModel, using getsApiWithToken with the given
 * token, and passes it to a BaseRequestCallback under "sign panel". The constructor builds the
 * request once. getPanel enqueues a clone saved in pending, and cancel() cancels the template and
 * that clone and drops api. A null body or a failed request ends in onError(1).
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.SignPanelModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 用户签到日历表
 */

public class SignPanelInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<SignPanelModel> call;
    private Call<SignPanelModel> pending;

    public SignPanelInteractorImpl(String toKen){
        this.token = toKen;
        api = RetrofitManager.getsApiWithToken(token);
        Debug.Munin("用户签到日历表:");
        call = api.getPanel();
    }

    public void getPanel(final BaseRequestCallback<SignPanelModel> callback){

        if (call != null){
            call.cancel();
            // pending holds only the newest clone; a request from an earlier getPanel is replaced
            // here and is out of cancel()'s reach.
            pending = call.clone();
            pending.enqueue(new Callback<SignPanelModel>() {
                @Override
                public void onResponse(Call<SignPanelModel> call, Response<SignPanelModel> response) {
                    // Responses are not checked for cancellation, so a calendar that arrives after
                    // cancel() is still handed on. A non-2xx reply, with its null body, gives
                    // onError(1).
                    if (response.body() != null){
                        callback.onSuccess(response.body(),"sign panel");
                    }else{
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<SignPanelModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // showTips receives the mapped message before onError(1).
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }
    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        // pending is the request in flight; call is only the template.
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
