/*
 * Loads the list of challenge stages and hands it to a BaseRequestCallback. The constructor builds
 * one Retrofit call with the stored PersonalInfo token. getPn clones that call and enqueues the
 * clone, sending the body to onSuccess, an empty reply to onError and a failure to showTips
 * followed by onError. cancel stops both the template and the clone.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.AdventuresModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 闯关列表
 */
public class PnAdListInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<AdventuresModel> call;
    private Call<AdventuresModel> pending;

    public PnAdListInteractorImpl(){
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("闯关赛:");
        // The request has no parameters and is created once. Later fetches reuse it through clone.
        call = api.getAdList();
    }

    public void getPn(final BaseRequestCallback<AdventuresModel> callback){
        if(call!=null){
            call.cancel();
            // A Retrofit call may be executed only once, so the stored call serves as a template
            // and each fetch runs a fresh clone kept in pending.
            pending = call.clone();
            pending.enqueue(new Callback<AdventuresModel>() {
                @Override
                public void onResponse(Call<AdventuresModel> call, Response<AdventuresModel> response) {
                    // This is the clone's own cancelled flag. A result that arrives after cancel
                    // is discarded here.
                    if (call.isCanceled()) return;
                    if(response.body()!=null){
                        // This success path sends the tag "enroll reward", the same tag
                        // PnEnrollRewardInteractorImpl uses.
                        callback.onSuccess(response.body(),"enroll reward");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AdventuresModel> call, Throwable t) {
                    // A cancelled clone also ends in onFailure, so this check stops a spurious tip
                    // and error after cancel.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancelling pending matters most, because it is the call actually on the network. The
     * template is cancelled too, and the api reference is dropped.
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
