/*
 * Sends the alipay, alipay_realname and sms_verify_code values through getUpAli with the
 * constructor's token, and reports the PersonUpAliModel to a BaseRequestCallback. The three values
 * are bound into one call at construction, so different input needs a new instance. getAli
 * enqueues a clone of that call, and cancel stops the stored call and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PersonUpAliModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonUpAliInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PersonUpAliModel> call;
    private Call<PersonUpAliModel> pending;

    public PersonUpAliInteractorImpl(String token, String alipay, String alipay_realname, String sms_verify_code) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("绑定支付宝:");
        call = api.getUpAli(alipay, alipay_realname, sms_verify_code);
    }

    public void getAli(final BaseRequestCallback<PersonUpAliModel> callback) {
        if (call != null) {
            call.cancel();
            // Each getAli posts a new clone carrying the same three values. pending points only at
            // the newest one, which is the clone cancel() reaches.
            pending = call.clone();
            pending.enqueue(new Callback<PersonUpAliModel>() {
                @Override
                public void onResponse(Call<PersonUpAliModel> call, Response<PersonUpAliModel> response) {
                    if (call.isCanceled()) return;
                    // When Retrofit returns no body, for instance on an HTTP error status, the
                    // callback gets onError(1) instead of the model.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Up Ali");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<PersonUpAliModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
