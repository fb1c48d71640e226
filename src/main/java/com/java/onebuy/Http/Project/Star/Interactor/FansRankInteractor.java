/*
 * Fetches the fans ranking for one id with an authenticated request and passes the result to a
 * BaseRequestCallback. The constructor builds the request once. Each getFansRank call cancels the
 * copy still in flight, clones the template into infoCall and enqueues that clone. Since the
 * callback returns early on cancellation, only the latest of several quick calls reports back.
 * cancel stops both calls and releases the API reference.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.FansRankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FansRankInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);

    private Call<FansRankModel> call;
    private Call<FansRankModel> infoCall;

    public FansRankInteractor(String id) {
        call = api.getFansRank(id);
    }

    public void getFansRank(final BaseRequestCallback<FansRankModel> callback) {
        if (call != null) {
            call.cancel();
            // With two quick calls, the first clone is cancelled here and its callback stops at
            // the isCanceled check, so only the second result reaches the caller.
            if (infoCall != null) {
                infoCall.cancel();
            }
            // The clone is needed because a Retrofit Call runs at most once; the template in call
            // stays unexecuted for the next refresh.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<FansRankModel>() {
                @Override
                public void onResponse(Call<FansRankModel> call, Response<FansRankModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, which Retrofit gives for non-2xx replies, is reported as
                    // onError(1) without a tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "FansRankModel ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FansRankModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The exception becomes a user message that is shown first, followed by the
                    // same error code the empty-body path uses.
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
        if (infoCall != null) {
            infoCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
