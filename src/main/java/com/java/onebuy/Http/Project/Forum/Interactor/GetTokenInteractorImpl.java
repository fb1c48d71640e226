/*
 * Fetches a token list using a caller-supplied token and reports it to a BaseRequestCallback. The
 * constructor builds the api with the token argument and prepares one template Call. getToken
 * cancels that template, enqueues a clone held in pending, and cancel stops both. Success is
 * reported with the label "vd_token data" instead of an empty string.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.TokenListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取token 实现类
 */
public class GetTokenInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<TokenListModel> call;
    private Call<TokenListModel> pending;

    public GetTokenInteractorImpl(String token) {
        this.token = token;
        // The api is bound to the token passed in, so each instance keeps using the token it was
        // created with.
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("获取token:");
        call = api.getToken();

    }

    public void getToken(BaseRequestCallback<TokenListModel> callback) {
        if (call != null) {
            call.cancel();
            // The template stays unsent and reusable, and each getToken sends a fresh clone.
            // pending keeps only the latest clone, so cancel cannot reach an earlier one.
            pending = call.clone();
            pending.enqueue(new Callback<TokenListModel>() {
                @Override
                public void onResponse(Call<TokenListModel> call,
                                       Response<TokenListModel> response) {
                    // A null body, as for a non-2xx reply, reports code 1 without a tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "vd_token data");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<TokenListModel> call, Throwable t) {
                    // Requests stopped by cancel() fail as canceled and are ignored here.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            // After this api is null but call still exists, so a later getToken would still send a
            // fresh, uncanceled clone.
            api = null;
        }
    }
}
