/*
 * Loads one page of game history for the two given ids and passes the GameHistoryModel reply to a
 * BaseRequestCallback. The constructor builds an unexecuted template call. Each getData enqueues a
 * clone of it and records that clone in running. cancel() stops both the template and the clone in
 * running, then releases api. Failures from canceled clones produce nothing, while any response
 * with a body reaches onSuccess.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.GameHistoryModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameHistoryInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<GameHistoryModel> call;
    private Call<GameHistoryModel> running;

    public GameHistoryInteractorImpl(String germ_bin_id, String germ_arena_id,String page) {
        Debug.Munin("game history :");
        // The two ids and the page string are forwarded unchanged and in the same order.
        call = api.getGameHistoryData(germ_bin_id,germ_arena_id,page);
    }

    public void getData(BaseRequestCallback<GameHistoryModel> callback) {
        if (call != null) {
            call.cancel();
            // Each run starts a new clone. running is overwritten, so only the newest clone is
            // reachable by cancel().
            running = call.clone();
            running.enqueue(new Callback<GameHistoryModel>() {
                @Override
                public void onResponse(Call<GameHistoryModel> call, Response<GameHistoryModel> response) {
                    // A null body, as Retrofit gives for non-2xx replies, becomes onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<GameHistoryModel> call, Throwable t) {
                    // A canceled clone fails, and returning here avoids showing an error tip for
                    // it.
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
