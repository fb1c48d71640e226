package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.BrankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps one earnings-ranking request. The request is built once in the constructor and reused for
 * every fetch.
 */
public class BrankInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<BrankModel> call;

    public BrankInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("收益排行:");
        call = api.getBrank();
    }

    /**
     * 获取收益排行
     *
     * @param callback
     */
    public void getRank(final BaseRequestCallback<BrankModel> callback) {
        // A Retrofit call can run once, so each fetch cancels the previous call and enqueues a
        // fresh clone, which is kept in the field. If the call is null, nothing is sent and the
        // callback never fires.
        if (call != null) {
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<BrankModel>() {
                @Override
                public void onResponse(Call<BrankModel> call,final Response<BrankModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as Retrofit gives for a non-2xx reply, is reported as error
                    // code 1.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "points rank");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BrankModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // On failure the mapped message is shown as a tip first, then the same code 1
                    // is reported as for an empty body.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the latest call and drops the api reference. The call itself stays in the field.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }

}
