/*
 * Loads one page of arenas for a game id, using a page value and a page size passed as strings,
 * and hands the model to a BaseRequestCallback with the "game click" tag. The constructor prepares
 * the Retrofit call without logging. Each getData cancels the stored call, keeps a clone in its
 * place and enqueues it, so cancel() reaches whichever request is current.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Game.GameArenaModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameArenaInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameArenaModel> call;

    public GameArenaInteractorImpl(String game_id,String page,String page_num) {

        call = api.getGameArena(game_id,page,page_num);
    }

    public void getData(BaseRequestCallback<GameArenaModel> callback) {
        if (call != null) {
            call.cancel();
            // Retrofit calls execute once, so the clone carries the same arguments into a new
            // request.
            call = call.clone();
            call.enqueue(new Callback<GameArenaModel>() {
                @Override
                public void onResponse(Call<GameArenaModel> call, Response<GameArenaModel> response) {
                    // A null body, as Retrofit gives for non-2xx replies, becomes onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"game click");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameArenaModel> call, Throwable t) {
                    // Skips the failure raised by cancel() or by a later getData that replaced
                    // this request.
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
