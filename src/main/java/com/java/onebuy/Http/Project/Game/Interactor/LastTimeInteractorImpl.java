/*
 * Requests the last-time data for one game through a token-bearing api. The constructor builds a
 * template request. Each getData cancels the template, enqueues a clone kept in runningCall and
 * passes the body with the tag "lasttime", or reports onError(1). cancel() stops the template and
 * the clone stored last, then clears api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.LastTimeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LastTimeInteractorImpl {
    /**
     * The token is read once, when this field initializer runs, before the constructor builds the
     * request.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<LastTimeModel> call;
    private Call<LastTimeModel> runningCall;

    public LastTimeInteractorImpl(String gameId) {
        Debug.Munin("lasttime :");
        call = api.getLastTime(gameId);
    }

    public void getData(final BaseRequestCallback<LastTimeModel> callback) {
        if (call != null) {
            call.cancel();
            // A clone is needed because a Retrofit Call can be enqueued only once; each getData
            // replaces runningCall with its new clone.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<LastTimeModel>() {
                @Override
                public void onResponse(Call<LastTimeModel> call, Response<LastTimeModel> response) {
                    // Retrofit leaves body() null on a non-2xx reply, so that reply is reported as
                    // onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "lasttime");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<LastTimeModel> call, Throwable t) {
                    // Cancellation is delivered through onFailure, so this guard keeps a cancel
                    // from reaching showTips or onError.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();

        }
        if (runningCall != null) {
            runningCall.cancel();
        }
        // Clearing api does not affect later getData calls, which clone only the template in call.
        if (api != null) {
            api = null;

        }
    }
}
