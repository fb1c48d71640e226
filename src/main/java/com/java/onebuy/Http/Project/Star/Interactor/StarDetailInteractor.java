/*
 * Fetches one star's detail with an authenticated request and delivers it to a
 * BaseRequestCallback. A single field serves as both template and in-flight request: each
 * getStarDetail call cancels what call holds, clones it, stores the clone back into call and
 * enqueues it. As a result both a repeat fetch and cancel stop the latest request. A null body or
 * a failure ends in onError(1).
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.StarDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarDetailInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);

    /**
     * Starts as the built request and, after each fetch, holds the clone that was enqueued.
     */
    private Call<StarDetailModel> call;

    public StarDetailInteractor(String id) {
        call = api.getStarDetail(id);
    }

    public void getStarDetail(final BaseRequestCallback<StarDetailModel> callback) {
        if (call != null) {
            // On a repeat call this cancels the request started last time, so its callback returns
            // early; on the first call it cancels the unexecuted original.
            call.cancel();
            Call<StarDetailModel> infoCall = call.clone();
            // Storing the clone back is what lets the next fetch and cancel reach the running
            // request, since a Retrofit Call can run only once.
            call = infoCall;
            infoCall.enqueue(new Callback<StarDetailModel>() {
                @Override
                public void onResponse(Call<StarDetailModel> call, Response<StarDetailModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit gives a null body for non-2xx replies, so those become onError(1)
                    // with no tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "StarDetailModel ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<StarDetailModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    callback.showTips(ex.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            // Because call points at the latest clone, this stops the request that is in flight.
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
