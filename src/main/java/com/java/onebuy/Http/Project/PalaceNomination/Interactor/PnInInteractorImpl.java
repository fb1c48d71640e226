/*
 * Fetches the level information shown on the home page of the ranking game and reports it to a
 * BaseRequestCallback. The constructor builds one Retrofit call with the token it receives. getPn
 * enqueues a clone of that call and routes the body, an empty reply or a failure to the callback.
 * cancel stops both calls.
 */
package com.java.onebuy.Http.Project.PalaceNomination.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PalaceNomination.PnInfoModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 金榜题名首页等级信息
 */
public class PnInInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PnInfoModel> call;
    private Call<PnInfoModel> pending;

    public PnInInteractorImpl(String token){
        this.token = token;
        // The api is created from the token passed in, not from PersonalInfo.TOKEN, so the caller
        // chooses which session is used.
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("首页等级信息:");
        call = api.getPnInfo();
    }

    public void getPn(final BaseRequestCallback<PnInfoModel> callback){
        if(call!=null){
            call.cancel();
            // A Retrofit call is single-use, so the constructor's call is kept as a template and
            // each fetch runs a clone held in pending.
            pending = call.clone();
            pending.enqueue(new Callback<PnInfoModel>() {
                @Override
                public void onResponse(Call<PnInfoModel> call, Response<PnInfoModel> response) {
                    // This is the clone's flag. It stops results from reaching the callback once
                    // cancel has run.
                    if (call.isCanceled()) return;
                    // An absent body, as from a non-2xx reply, is treated as error code 1.
                    if(response.body()!=null){
                        callback.onSuccess(response.body(),"pn info");
                    }else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<PnInfoModel> call, Throwable t) {
                    // Cancellation also arrives as a failure, and this check keeps it silent.
                    // Other errors become a tip and then error code 1.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable info = ResponseCode.handleException(t);
                    callback.showTips(info.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * This stops the template and any clone in flight, then releases the api reference.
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
