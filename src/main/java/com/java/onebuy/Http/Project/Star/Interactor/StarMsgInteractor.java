/*
 * Fetches star messages with an authenticated, argument-free request and reports them to a
 * BaseRequestCallback. The request is built once. Each getStarMsg call cancels the previous clone,
 * clones the template into infoCall and enqueues it, so overlapping refreshes report only the
 * latest. A null body or a failure gives onError(1). cancel stops both calls and drops the API
 * reference.
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.StarMsgModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarMsgInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<StarMsgModel> call;
    private Call<StarMsgModel> infoCall;

    public StarMsgInteractor() {
        call = api.getStarMsg();
    }


    public void getStarMsg(final BaseRequestCallback<StarMsgModel> callback) {
        if (call != null) {
            call.cancel();
            // With two refreshes in a row, the first clone is cancelled here and its callback
            // returns at the isCanceled check, so only the second result arrives.
            if (infoCall != null) {
                infoCall.cancel();
            }
            // The clone is needed because a Retrofit Call executes once; the template stays
            // reusable for later refreshes.
            infoCall = call.clone();
            infoCall.enqueue(new Callback<StarMsgModel>() {
                @Override
                public void onResponse(Call<StarMsgModel> call, Response<StarMsgModel> response) {
                    // call is the callback's parameter, the clone that finished, not the field.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves the body null on non-2xx replies, so those end in onError(1)
                    // without a tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "StarMsgModel hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<StarMsgModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure is mapped to a message and shown before the same error code used
                    // for an empty body.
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
