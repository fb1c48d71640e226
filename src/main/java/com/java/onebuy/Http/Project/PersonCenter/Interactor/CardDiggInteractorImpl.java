/*
 * Sends a digg request for post id with the given status, authenticated by PersonalInfo.TOKEN, and
 * delivers the CardDiggModel reply to a BaseRequestCallback. The request is built once in the
 * constructor. Each getCard call enqueues a new clone, so two calls send the request twice.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardDiggModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardDiggInteractorImpl {

    RetrofitApiManager api;
    private String token;
    private Call<CardDiggModel> call;
    private Call<CardDiggModel> pending;

    public CardDiggInteractorImpl(String id,String status) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("帖子顶踩:");
        call = api.getDigg(id,status);
    }

    public void getCard(final BaseRequestCallback<CardDiggModel> callback) {
        if (call != null) {
            // Only the never-sent template is canceled here; a clone already in flight from an
            // earlier getCard keeps running.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardDiggModel>() {
                @Override
                public void onResponse(Call<CardDiggModel> call, Response<CardDiggModel> response) {
                    // This checks the clone passed to the callback; cancel() makes it canceled, so
                    // the result is discarded.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card digg");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardDiggModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    // A failure becomes a tip for the user and then error code 1, the same code
                    // used for an empty body.
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
