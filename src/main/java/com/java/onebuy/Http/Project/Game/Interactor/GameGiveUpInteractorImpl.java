/*
 * Sends a give-up request for a game id and arena id and passes the raw JsonObject reply to a
 * BaseRequestCallback. Unlike most of these request helpers, it obtains the api without a token.
 * The constructor builds the call with a fixed third argument of "0". getData cancels the stored
 * call, stores a clone in its place and enqueues it, so cancel() reaches the current request.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameGiveUpInteractorImpl {
    /**
     * getApi() is used instead of getApiWithToken, so no token from PersonalInfo is involved.
     */
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<JsonObject> call;

    public GameGiveUpInteractorImpl(String game_id, String arena_id) {
        Debug.Munin("game give up :");
        call = api.getGameGiveUpData(game_id, arena_id,"0");
    }

    public void getData(BaseRequestCallback<JsonObject> callback) {
        if (call != null) {
            call.cancel();
            // The clone replaces the stored call, so a later getData cancels this request before
            // starting another.
            call = call.clone();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    // The reply is kept as an untyped Gson JsonObject. Any non-null body is
                    // treated as success.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Ignores failures caused by cancel() or by a later getData.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(t);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(api != null){
            api = null;
        }
    }
}
