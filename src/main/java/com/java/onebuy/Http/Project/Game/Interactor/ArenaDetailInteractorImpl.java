/*
 * Fetches arena detail data and passes the parsed body to a BaseRequestCallback. The constructor
 * hands game_name to the api before arena_id, the reverse of its own parameter order. getData
 * cancels the stored call, swaps in a clone and enqueues it, so the field tracks the latest
 * request for both cancel() and the next getData. Only onFailure checks for cancellation;
 * onResponse delivers any response it receives.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameArenaDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArenaDetailInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameArenaDetailModel> call;

    public ArenaDetailInteractorImpl(String arena_id,String game_name) {
        Debug.Munin("arena detail :");
        call = api.getGameArenaDetailData(game_name,arena_id);
    }

    public void getData(BaseRequestCallback<GameArenaDetailModel> callback) {
        if (call != null) {
            // The first time, this cancels the never-run template. Later, it cancels the previous
            // clone before a new one replaces it.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<GameArenaDetailModel>() {
                @Override
                public void onResponse(Call<GameArenaDetailModel> call, Response<GameArenaDetailModel> response) {
                    // Success is judged only by a non-null body. Any status fields inside the
                    // model are left to the callback.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameArenaDetailModel> call, Throwable t) {
                    // Retrofit reports cancellation as a failure, so this check keeps a canceled
                    // request from showing a tip or an error.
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
