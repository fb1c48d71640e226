/*
 * Reports a click for one game id and passes the AllModel reply to a BaseRequestCallback with the
 * "game click" tag. The constructor builds a call that is kept unexecuted as a template. Each
 * getData enqueues a fresh clone and records it in running. cancel() stops the template and the
 * clone held in running. A failure from a canceled clone is ignored, while onResponse delivers
 * whatever body arrives.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameClickInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    /**
     * Holds the most recently enqueued clone. getData overwrites it without canceling the earlier
     * one.
     */
    private Call<AllModel> running;

    public GameClickInteractorImpl(String game_id) {
        Debug.Munin("game/list :");
        call = api.getGameClick(game_id);
    }

    public void getData(BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            // The template never runs, so this only sets its canceled flag. Clones start fresh.
            call.cancel();
            running = call.clone();
            running.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"game click");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    // Retrofit reports a canceled request as a failure, and returning here keeps
                    // it from showing a tip or an error.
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
