/*
 * Requests share data for one game through an api built with the user's token. The constructor
 * builds a template request. Each getData cancels the previous running copy, enqueues a new clone
 * held in running, and passes the body to the callback with the tag "share", or reports
 * onError(1). cancel() stops both the template and the running copy and clears api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameShareInteractorImpl {
    /**
     * PersonalInfo.TOKEN is read once, when this field initializer runs, which is before the
     * constructor uses api.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameShareModel> call;
    /**
     * Holds the clone currently in flight; the template in call is never enqueued.
     */
    private Call<GameShareModel> running;

    public GameShareInteractorImpl(String gameId) {
        Debug.Munin("game share :");
        call = api.getGshare(gameId);
    }

    public void getData(final BaseRequestCallback<GameShareModel> callback) {
        if (call != null) {
            call.cancel();
            // Cancelling the older copy before replacing it keeps at most one request per instance
            // in flight, and that request stays reachable from cancel().
            if (running != null) {
                running.cancel();
            }
            running = call.clone();
            running.enqueue(new Callback<GameShareModel>() {
                @Override
                public void onResponse(Call<GameShareModel> call, Response<GameShareModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "share");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameShareModel> call, Throwable t) {
                    // Retrofit delivers cancellation through onFailure, so returning here keeps a
                    // cancel silent.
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
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;

        }
    }
}
