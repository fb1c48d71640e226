/*
 * Fetches a reward result for one game id and passes it to a BaseRequestCallback. The constructor
 * builds a Retrofit call once and keeps it as a template. Each getData run enqueues a clone of
 * that template, stored in pending, and reports either the body or an error. cancel() stops the
 * template and the latest clone, then drops the api reference; both callbacks stay silent for a
 * canceled clone.
 */
package com.java.onebuy.Http.Project.Game.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRewardModel;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ARInteractorImpl {
    /**
     * The static token is read once, when the instance is created, and only the constructor uses
     * this reference.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<QuestionRewardModel> call;
    private Call<QuestionRewardModel> pending;

    public ARInteractorImpl(String game_id) {
        Debug.Munin("game reward :");
        call = api.getARresult(game_id);
    }

    public void getData(BaseRequestCallback<QuestionRewardModel> callback) {
        if (call != null) {
            call.cancel();
            // The template itself is never enqueued. A Retrofit call can run only once, so each
            // request uses a fresh clone with the same arguments.
            pending = call.clone();
            pending.enqueue(new Callback<QuestionRewardModel>() {
                @Override
                public void onResponse(Call<QuestionRewardModel> call, Response<QuestionRewardModel> response) {
                    // Skips a reply that arrives after cancel() has reached this clone.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves the body null for non-2xx responses or an empty payload, so
                    // those cases go to onError(1) instead of onSuccess.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<QuestionRewardModel> call, Throwable t) {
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
        if(pending!=null){
            pending.cancel();
        }
        if(api != null){
            api = null;
        }
    }
}
