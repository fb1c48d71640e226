/*
 * Creates a game from a name, latitude, longitude, address and language id, and passes the
 * GameCreateModel reply to a BaseRequestCallback. The constructor builds a template call that is
 * never executed itself. getData enqueues a clone of it and records that clone in running.
 * cancel() stops the template and that latest clone, then drops the api reference. Only the
 * failure callback checks for cancellation.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameCreateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameCreateInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameCreateModel> call;
    private Call<GameCreateModel> running;

    public GameCreateInteractorImpl(String gamename, String addresslat, String addresslng,String address,String language_id) {
        Debug.Munin("game create :");
        // The api receives latitude first, then the game name, then longitude, which differs from
        // the constructor's parameter order.
        call = api.getGameCreateData(addresslat, gamename, addresslng,address,language_id);
    }

    public void getData(BaseRequestCallback<GameCreateModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit call runs once, so each request is a clone with the same arguments. Only
            // the newest clone is remembered.
            running = call.clone();
            running.enqueue(new Callback<GameCreateModel>() {
                @Override
                public void onResponse(Call<GameCreateModel> call, Response<GameCreateModel> response) {
                    // A null body, which Retrofit gives for non-2xx replies, becomes onError(1)
                    // instead of onSuccess.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameCreateModel> call, Throwable t) {
                    // A canceled clone arrives here and is dropped without a tip or an error.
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
        if(running!=null){
            running.cancel();
        }
        if(api != null){
            api = null;
        }
    }
}
