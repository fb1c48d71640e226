/*
 * Requests rank data for one game and rank type. The single call field first holds the template
 * and afterwards the latest running clone. Each getGameRankData cancels whatever call holds,
 * replaces it with a clone and enqueues that clone, so starting a new request also stops the
 * previous one. Both callbacks drop results from a cancelled call.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameRankModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameRankInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<GameRankModel> call;

    public GameRankInteractorImpl(String gameId,String rankType) {
        Debug.Munin("game rank:");
        call = api.getGameRankData(gameId,rankType);
    }

    public void getGameRankData(final BaseRequestCallback<GameRankModel> callback) {
        if (call != null) {
            call.cancel();
            // Storing the clone back in call is what lets the next request here, or cancel(),
            // reach the request now in flight.
            call = call.clone();
            call.enqueue(new Callback<GameRankModel>() {
                @Override
                public void onResponse(Call<GameRankModel> call, Response<GameRankModel> response) {
                    // A reply that arrives as the call is cancelled is dropped here, so a
                    // superseded request never reaches the callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameRankModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The throwable becomes a ResponseCode.Throwable whose message is shown before
                    // onError(1) signals the failure.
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
        if (api != null) {
            // Clearing api does not stop later getGameRankData calls, which use only call.
            api = null;

        }
    }
}
