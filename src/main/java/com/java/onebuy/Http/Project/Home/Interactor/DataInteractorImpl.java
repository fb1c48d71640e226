/*
 * Fetches the home page data with an api built from the given token. The constructor creates a
 * template call. getUpAddress cancels it, enqueues a clone held in running, sends a body to
 * onSuccess tagged "home data" and reports anything else as onError(1). cancel() stops the
 * template and the running clone and drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DataModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DataInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<DataModel> call;
    /**
     * Holds the newest clone; an earlier one sent by a repeat fetch is overwritten and no longer
     * reachable by cancel().
     */
    private Call<DataModel> running;

    public DataInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("首页数据:");
        call = api.getData();
    }


    /**
     * 获取首页数据
     *
     * @param callback
     */
    public void getUpAddress(final BaseRequestCallback<DataModel> callback) {
        if (call != null) {
            call.cancel();
            // Each fetch sends its own copy because a Retrofit call can run only once; the
            // template itself is never sent.
            running = call.clone();
            running.enqueue(new Callback<DataModel>() {
                @Override
                public void onResponse(Call<DataModel> call,final Response<DataModel> response) {
                    // If the request was cancelled, the callback is left alone, so no stale result
                    // lands after cancel().
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "home data");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<DataModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A failure shows the mapped message as a tip and then reports error code 1,
                    // the same code as an empty body.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template and the running fetch, and drops the api. The call field remains set.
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
