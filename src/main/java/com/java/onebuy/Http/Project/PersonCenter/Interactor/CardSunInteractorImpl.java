/*
 * Loads a list from getSun for an integer type and reports it to a BaseRequestCallback. The
 * constructor builds one Retrofit call as a template, getCard clones and enqueues it, and cancel
 * stops both the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardSunModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardSunInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<CardSunModel> call;
    private Call<CardSunModel> pending;

    public CardSunInteractorImpl(int type){
        Debug.Munin("晒单列表:");
        api= RetrofitManager.getApi();
        call=api.getSun(type);
    }
    public void getCard(final BaseRequestCallback<CardSunModel> callback){
        if (call==null) return;
        call.cancel();
        // A clone carries its own executed and canceled state, so the template can be sent again
        // on every getCard.
        pending = call.clone();
        pending.enqueue(new Callback<CardSunModel>() {
            @Override
            public void onResponse(Call<CardSunModel> call, Response<CardSunModel> response) {
                // Retrofit still invokes the callback for a cancelled call; returning here keeps
                // cancel() from reaching the callback.
                if (call.isCanceled()) return;
                if (null!=response.body()) {
                    callback.onSuccess(response.body(), "card sun");
                } else {
                    callback.onError(1);
                }
            }

            @Override
            public void onFailure(Call<CardSunModel> call, Throwable t) {
                if (call.isCanceled()) return;
                ResponseCode.Throwable throwable=ResponseCode.handleException(t);
                callback.showTips(throwable.message);
                callback.onError(1);
            }
        });
    }
    public void cancel(){
        if(call!=null){
            call.cancel();
        }
        if(pending!=null){
            pending.cancel();
        }
        // Only api is dropped; call stays set, so getCard after cancel() still sends a new clone.
        if(api!=null){
            api=null;
        }
    }
}
