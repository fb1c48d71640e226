/*
 * Claims the weekly or monthly reward of the type given to the constructor. getDraw cancels the
 * template and the previous claim before it sends a new clone. An older claim's callbacks
 * therefore see isCanceled and stay silent, and only the newest claim reports. cancel() stops both
 * calls and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DrawModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<DrawModel> call;
    private Call<DrawModel> pending;

    public DrawInteractorImpl(String token, String type) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("用户领周奖或者月奖:");
        // The reward type is fixed here; claiming the other type needs a new instance.
        call = api.getDraw(type);
    }


    /**
     * 领取周奖或月奖
     *
     * @param callback
     */
    public void getDraw(final BaseRequestCallback<DrawModel> callback) {
        if (call != null) {
            call.cancel();
            // Example: the first tap sends P1; a second tap cancels P1 and sends P2; P1's
            // callbacks return early and only P2 reaches the callback.
            if (pending != null) {
                pending.cancel();
            }
            pending = call.clone();
            pending.enqueue(new Callback<DrawModel>() {
                @Override
                public void onResponse(Call<DrawModel> call,final Response<DrawModel> response) {
                    // A claim cancelled by a newer getDraw or by cancel() returns without calling
                    // back.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "draw");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<DrawModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Maps the exception to a message, shows it, then reports error code 1.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template and any claim in flight, and drops the api.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }

}
