/*
 * Asks the server, with the caller's token, to bind the given unionid, then hands the result to a
 * BaseRequestCallback tagged "bind wx". The request is built once in the constructor, and getWx
 * sends only clones of it. An in-flight clone is stopped only by cancel(), because getWx's leading
 * cancel touches just the unsent template.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.BindWxModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindWxInteractorImpl {
    private String token;
    private Call<BindWxModel> call;
    private Call<BindWxModel> pending;
    RetrofitApiManager api;
    public BindWxInteractorImpl(String token,String unionid) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("绑定微信:" + unionid);
        // The unionid is fixed into the request here, so binding a different one needs a new
        // instance.
        call = api.getBwx(unionid);
    }

    public void getWx(final BaseRequestCallback<BindWxModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<BindWxModel>() {
                @Override
                public void onResponse(Call<BindWxModel> call, Response<BindWxModel> response) {
                    // This checks the clone's own state, so callbacks that arrive after cancel()
                    // are ignored rather than reported as errors.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"bind wx");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<BindWxModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    // On failure the user first sees the message built by
                    // ResponseCode.handleException, and then the caller gets error code 1.
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }

}
