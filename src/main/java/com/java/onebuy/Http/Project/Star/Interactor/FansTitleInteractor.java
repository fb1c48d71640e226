/*
 * Loads the star fans title list with an authenticated request that takes no arguments and hands
 * the result to a BaseRequestCallback. The request is built once at construction. getFansTitle
 * enqueues a clone of it stored in infoCall, so it can be called again to reload. Cancelled
 * requests produce no callback, and a missing body or a failure produces onError(1). cancel stops
 * both calls and drops the API reference.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Star.FansTitleModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansTitleInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<FansTitleModel> call;
    private Call<FansTitleModel> infoCall;

    public FansTitleInteractor() {
        Debug.Munin("粉丝头衔");
        call = api.getStarFansTitleList();
    }

    public void getFansTitle(final BaseRequestCallback<FansTitleModel> callback) {
        if (call != null) {
            call.cancel();
            // Each load runs a fresh clone because a Retrofit Call can be executed only once; the
            // template itself is never enqueued.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<FansTitleModel>() {
                @Override
                public void onResponse(Call<FansTitleModel> call, Response<FansTitleModel> response) {
                    // This call is the parameter naming the clone that finished, so cancelling
                    // that clone silences both outcomes.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit gives a null body for non-2xx replies, so a server error ends in
                    // onError(1) with no tip shown.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "fs touxian");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FansTitleModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    // The failure is first turned into a message by ResponseCode and shown, then
                    // the error code is signalled.
                    callback.showTips(ex.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        // infoCall is still null if getFansTitle never ran, hence the separate check.
        if (infoCall != null) {
            infoCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
