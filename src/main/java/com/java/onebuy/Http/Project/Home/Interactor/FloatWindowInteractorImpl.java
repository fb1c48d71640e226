/*
 * Fetches the FloatWindowModel data for the caller. The api is created in a field initializer with
 * the value PersonalInfo.TOKEN holds at that moment, and the constructor builds a template call
 * from it. getMes cancels the template, enqueues a clone kept in running and reports the body or
 * error code 1. cancel() stops both calls and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.FloatWindowModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FloatWindowInteractorImpl {
    /**
     * Field initializers run before the constructor body, so api is already set when the
     * constructor calls getFloat.
     */
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private String token;
    private Call<FloatWindowModel> call;
    /**
     * Holds the latest clone; a repeat getMes overwrites it without cancelling the earlier one.
     */
    private Call<FloatWindowModel> running;

    public FloatWindowInteractorImpl() {
        Debug.Munin("新手任务，活动图标:");
        call = api.getFloat();
    }

    /**
     * 获取悬浮窗的信息
     *
     * @param callback
     */
    public void getMes(final BaseRequestCallback<FloatWindowModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives a new sendable copy, so the template can be cancelled and reused on
            // every fetch.
            running = call.clone();
            running.enqueue(new Callback<FloatWindowModel>() {
                @Override
                public void onResponse(Call<FloatWindowModel> call,final Response<FloatWindowModel> response) {
                    // Requests stopped by cancel() return without reaching the callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "FloatWindow");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FloatWindowModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A failure shows the mapped message as a tip and then reports error code 1.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template and the running request, and drops the api reference.
     */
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
