/*
 * Asks the server whether the timed match is open and reports the answer to a BaseRequestCallback.
 * The constructor builds one Retrofit call with the token it is given. getPn enqueues a clone of
 * that call and routes the body, an empty reply or a failure to the callback. cancel stops both
 * calls.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnFixModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 限时赛是否开启
 */
public class PnFixInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnFixModel> call;
    private Call<PnFixModel> pending;

    public PnFixInteractorImpl(String token){
        this.token = token;
        // This api is built with the token passed to the constructor, while the interactors that
        // read PersonalInfo.TOKEN build theirs from that stored value.
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("限时赛是否开启:");
        call = api.getPnFix();
    }

    public void getPn(final BaseRequestCallback<PnFixModel> callback){
        if(call!=null){
            call.cancel();
            // The stored call stays unexecuted as a template. Each fetch clones it, because a
            // Retrofit call can run once, and keeps the clone in pending.
            pending = call.clone();
            pending.enqueue(new Callback<PnFixModel>() {
                @Override
                public void onResponse(Call<PnFixModel> call, Response<PnFixModel> response) {
                    // This is the clone's cancelled flag. It stops results from arriving after
                    // cancel.
                    if (call.isCanceled()) return;
                    // A null body, such as from a non-2xx status, is reported as error code 1
                    // instead of a success.
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"pn fix");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PnFixModel> call, Throwable t) {
                    // The failure a cancel produces is dropped here. Other throwables become a tip
                    // from ResponseCode and then error code 1.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * This cancels the template and the in-flight clone and then drops the api reference.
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
