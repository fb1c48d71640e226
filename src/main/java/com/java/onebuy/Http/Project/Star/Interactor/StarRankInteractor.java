/*
 * Fetches the star ranking with an authenticated, argument-free request and hands it to a
 * BaseRequestCallback. The call field holds the template at first and afterwards the latest
 * enqueued clone. getStarRank cancels whatever call holds, clones it and stores the clone back. A
 * repeat fetch therefore stops the earlier request, and cancel always reaches the running one. A
 * null body or a failure reports onError(1).
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.StarRankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarRankInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    /**
     * After the first fetch this is the in-flight clone rather than the original request.
     */
    private Call<StarRankModel> call;

    public StarRankInteractor() {
        call = api.getStarRank();
    }

    public void getStarRank(final BaseRequestCallback<StarRankModel> callback) {
        if (call != null) {
            // On a second fetch this cancels the first request, so its callback returns early and
            // only the newer ranking is delivered.
            call.cancel();
            Call<StarRankModel> infoCall = call.clone();
            // Keeping the clone in the field lets later fetches and cancel reach it, because a
            // Retrofit Call runs only once and must be cloned each time.
            call = infoCall;
            infoCall.enqueue(new Callback<StarRankModel>() {
                @Override
                public void onResponse(Call<StarRankModel> call, Response<StarRankModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A non-2xx reply yields a null body in Retrofit and is reported as onError(1)
                    // without a tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "StarRankModel ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<StarRankModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode turns the throwable into a message shown to the user before the
                    // error code.
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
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
        if (api != null) {
            api = null;
        }
    }
}
