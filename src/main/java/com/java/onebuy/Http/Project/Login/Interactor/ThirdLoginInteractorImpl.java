/*
 * Runs one third-party login request: the constructor builds a Retrofit call from the login
 * fields, getLoginData runs a fresh copy of that call asynchronously and passes the outcome to a
 * BaseRequestCallback, and cancel stops both the prepared call and the running copy. Responses and
 * failures of a cancelled copy are dropped, so the callback hears nothing after cancel.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.ThirdLoginModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ThirdLoginInteractorImpl {
    RetrofitApiManager api;
    private Call<ThirdLoginModel> call;
    private Call<ThirdLoginModel> pending;

    public ThirdLoginInteractorImpl(String app_id, String type, String from_openId, String info, String nickname) {
        this.api = RetrofitManager.getHeaderApi();
        Debug.Munin("登录请求数据:");
        // Gson writes info as a JSON string literal, and every double quote is then stripped; for
        // info Tom, toJson gives "Tom" and name becomes Tom.
        String name = new Gson().toJson(info).replace("\"", "");
        this.call = this.api.getTLoginData(app_id, type, from_openId, name, nickname);
    }

    public void getLoginData(final BaseRequestCallback<ThirdLoginModel> callback) {
        if (this.call != null) {
            // The prepared call is never run itself; a Retrofit call can execute only once, so
            // clone makes a fresh call with the same request that can be enqueued.
            this.call.cancel();
            this.pending = this.call.clone();
            this.pending.enqueue(new Callback<ThirdLoginModel>() {
                public void onResponse(Call<ThirdLoginModel> call, Response<ThirdLoginModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "third login");
                    } else {
                        callback.onError(1);
                    }
                }

                public void onFailure(Call<ThirdLoginModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable response = ResponseCode.handleException(t);
                    callback.showTips(response.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (this.call != null) {
            this.call.cancel();
        }
        if (this.pending != null) {
            this.pending.cancel();
        }
        if (this.api != null) {
            this.api = null;
        }
    }
}
