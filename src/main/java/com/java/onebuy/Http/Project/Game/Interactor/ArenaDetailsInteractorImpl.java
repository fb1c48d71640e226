/*
 * Loads one page of records for a game name and arena id through getGameHistoryRecordsData and
 * hands the parsed model to a BaseRequestCallback. The page number is passed through as a string.
 * The constructor prepares the call, and each getData cancels the previously stored call before
 * enqueuing a clone in its place. A load superseded this way, or stopped by cancel(), fails with a
 * canceled state, which onFailure ignores.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Game.ArenaDetailsModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArenaDetailsInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ArenaDetailsModel> call;

    public ArenaDetailsInteractorImpl(String game_name, String arena_id,String page) {
        Debug.Munin("game history  records:");
        call = api.getGameHistoryRecordsData(game_name,arena_id,page);
    }

    public void getData(BaseRequestCallback<ArenaDetailsModel> callback) {
        if (call != null) {
            // Stops the load started by the previous getData. That load then reaches onFailure as
            // canceled and is dropped there.
            call.cancel();
            // A clone is enqueued and kept as the stored call, because a Retrofit call runs once.
            call = call.clone();
            call.enqueue(new Callback<ArenaDetailsModel>() {
                @Override
                public void onResponse(Call<ArenaDetailsModel> call, Response<ArenaDetailsModel> response) {
                    // A non-null body is the only test for success. A non-2xx reply, whose body
                    // Retrofit leaves null, becomes onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ArenaDetailsModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException turns the throwable into an object whose message is shown as
                    // a tip, and onError(1) follows.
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
