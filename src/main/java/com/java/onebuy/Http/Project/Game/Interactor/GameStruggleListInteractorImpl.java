/*
 * Loads one page of the struggle list for a game through a token-bearing api. The page and page
 * size are bound into the template request when the instance is built, so each instance always
 * asks for the same page. Each getData cancels the previous running copy, enqueues a fresh clone
 * and passes the body to the callback, or reports onError(1). Both callbacks ignore cancelled
 * calls, and cancel() stops the running copy and the template and then clears api.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameStruggleListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameStruggleListInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameStruggleListModel> call;
    private Call<GameStruggleListModel> runningCall;

    /**
     * A different page needs a new instance, because the request is built only here.
     */
    public GameStruggleListInteractorImpl(String gameId,String page,String pageSize) {
        Debug.Munin("game struggle  list:");
        call = api.getGameStruggleListData(gameId,page,pageSize);
    }

    public void getData(final BaseRequestCallback<GameStruggleListModel> callback) {
        if (call != null) {
            call.cancel();
            if (runningCall != null) {
                runningCall.cancel();
            }
            // Each run uses a fresh clone, since a Retrofit Call can be enqueued only once.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<GameStruggleListModel>() {
                @Override
                public void onResponse(Call<GameStruggleListModel> call, Response<GameStruggleListModel> response) {
                    // A cancelled request is dropped even if its reply has already arrived, so
                    // only the newest page request reaches the callback.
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
                public void onFailure(Call<GameStruggleListModel> call, Throwable t) {
                    // Cancellation arrives through onFailure, so returning here shows no tip for
                    // it.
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
        // The in-flight clone is stopped first; the template is never sent, so cancelling it only
        // marks it cancelled.
        if (runningCall != null) {
            runningCall.cancel();
        }
        if (call != null) {
            call.cancel();

        }
        if (api != null) {
            api = null;

        }
    }
}
