/*
 * Fetches the enrolment reward details for a naming match id and reports them to a
 * BaseRequestCallback. The constructor binds the id into one Retrofit call made with the stored
 * PersonalInfo token. getPn enqueues a clone of that call and passes the body, an empty reply or a
 * failure to the callback. cancel stops the template and the clone.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.EnrollRewardModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 冠名赛报名奖励
 */
public class PnEnrollRewardInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<EnrollRewardModel> call;
    private Call<EnrollRewardModel> pending;

    public PnEnrollRewardInteractorImpl(String id){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("冠名赛奖励:");
        // The id is fixed into the request here, so a different match needs a new interactor.
        call = api.getEnrollReward(id);
    }

    public void getPn(final BaseRequestCallback<EnrollRewardModel> callback){
        if(call!=null){
            call.cancel();
            // Each getPn runs a clone because a Retrofit call runs only once. The clone is kept in
            // pending so that cancel can reach the request in flight.
            pending = call.clone();
            pending.enqueue(new Callback<EnrollRewardModel>() {
                @Override
                public void onResponse(Call<EnrollRewardModel> call, Response<EnrollRewardModel> response) {
                    // Results for a clone that has already been cancelled are ignored rather than
                    // passed to the callback.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        // A present body counts as success whatever its content. A missing body,
                        // as happens with a non-2xx status, gives error code 1.
                        callback.onSuccess(response.body(),"enroll reward");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<EnrollRewardModel> call, Throwable t) {
                    // Retrofit reports cancellation through onFailure, so without this check every
                    // cancel would show a tip.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Both the template and the running clone are cancelled here, and the api reference is then
     * cleared.
     */
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        if(api!=null){
            api = null;
        }
    }
}
