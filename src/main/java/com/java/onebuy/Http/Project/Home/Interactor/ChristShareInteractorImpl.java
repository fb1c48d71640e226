/*
 * Fetches the Christmas activity data using the value of PersonalInfo.TOKEN read when the object
 * is built. The constructor creates a template call. getType cancels that template, enqueues a
 * clone kept in running and forwards the body or an error to the callback. cancel() stops both
 * calls and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.ChristShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChristShareInteractorImpl {
    RetrofitApiManager api;
    private Call<ChristShareModel> call;
    /**
     * Holds the clone from the latest getType; a repeat call replaces it without cancelling the
     * earlier one.
     */
    private Call<ChristShareModel> running;

    public ChristShareInteractorImpl() {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("圣诞活动:");
        call = api.getChristmas();
    }

    /**
     * 获取圣诞活动数据
     *
     * @param callback
     */
    public void getType(final BaseRequestCallback<ChristShareModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is a new call for the same request, so it can be sent even though the
            // template was just cancelled.
            running = call.clone();
            running.enqueue(new Callback<ChristShareModel>() {
                @Override
                public void onResponse(Call<ChristShareModel> call,final Response<ChristShareModel> response) {
                    // A request stopped through cancel() returns here without touching the
                    // callback, so neither success nor error is reported.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as on a non-2xx reply, becomes onError(1); only a present body
                    // reaches onSuccess with the tag "christmas".
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "christmas");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ChristShareModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException turns the throwable into a message, which is shown before
                    // the same error code 1 is reported.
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
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }


}
