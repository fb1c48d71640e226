/*
 * Requests opponent info for one game and opponent pair. The constructor builds a template request
 * that is never sent itself. Each getData cancels any earlier copy still in flight, enqueues a
 * fresh clone and passes the body to the callback, or reports onError(1). cancel() stops both the
 * template and the running copy and clears api; getData uses only the template, not api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameOpponentInfoModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameOpponentInfoInteractorImpl {
    /**
     * A field initializer runs before the constructor body, so api is already set when the
     * constructor builds the request.
     */
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<GameOpponentInfoModel> call;
    private Call<GameOpponentInfoModel> runningCall;

    public GameOpponentInfoInteractorImpl(String gameId,String opponentId) {
        Debug.Munin("opponent detail :");
        call = api.getGameOpponentInfoData(gameId,opponentId);
    }

    public void getData(final BaseRequestCallback<GameOpponentInfoModel> callback) {
        if (call != null) {
            // Cancelling the template costs nothing because only its clones are enqueued, and a
            // Retrofit clone can run even after the original was cancelled.
            call.cancel();
            if (runningCall != null) {
                runningCall.cancel();
            }
            // Cloning gives a new call each time, since a Retrofit Call can be enqueued only once.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<GameOpponentInfoModel>() {
                @Override
                public void onResponse(Call<GameOpponentInfoModel> call, Response<GameOpponentInfoModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "carousel");
                    } else {
                        // Retrofit leaves body() null for a non-2xx reply, so such a reply ends
                        // here as onError(1).
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameOpponentInfoModel> call, Throwable t) {
                    // Retrofit reports a cancelled call through onFailure, so this guard keeps a
                    // cancel from showing a tip or an error.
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
        if (api != null) {
            api = null;

        }
    }
}
