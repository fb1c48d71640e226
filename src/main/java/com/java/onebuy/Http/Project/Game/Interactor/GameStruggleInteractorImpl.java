/*
 * Requests the struggle-check result for one game and opponent pair through a token-bearing api.
 * The constructor builds a template request from the two ids. Each getData cancels any previous
 * running copy, enqueues a fresh clone and passes the body to the callback, or reports onError(1).
 * Both callbacks return early for a cancelled call, so a superseded or cancelled request never
 * reaches the callback. cancel() stops the template and the running copy and clears api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleCheckModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameStruggleInteractorImpl {
    /**
     * The token is read once, when this initializer runs before the constructor body.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameStruggleCheckModel> call;
    private Call<GameStruggleCheckModel> runningCall;

    public GameStruggleInteractorImpl(String gameId,String opponentId) {
        Debug.Munin("game  check struggle:");
        call = api.getGameStruggleCheckData(gameId,opponentId);
    }

    public void getData(final BaseRequestCallback<GameStruggleCheckModel> callback) {
        if (call != null) {
            // The template is cancelled but never sent; each clone is a new call that has not been
            // sent.
            call.cancel();
            if (runningCall != null) {
                runningCall.cancel();
            }
            runningCall = call.clone();
            runningCall.enqueue(new Callback<GameStruggleCheckModel>() {
                @Override
                public void onResponse(Call<GameStruggleCheckModel> call, Response<GameStruggleCheckModel> response) {
                    // Because the previous copy is cancelled before a new one starts, this check
                    // keeps a late reply from an older request out of the callback.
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
                public void onFailure(Call<GameStruggleCheckModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException turns the throwable into an object whose message is shown
                    // before the error code is sent.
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
        if (api != null) {
            api = null;

        }
    }
}
