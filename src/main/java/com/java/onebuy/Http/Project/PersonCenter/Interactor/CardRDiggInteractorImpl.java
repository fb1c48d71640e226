/*
 * Sends an rdigg request for id, authenticated by PersonalInfo.TOKEN, and passes the
 * CardRDiggModel to a BaseRequestCallback tagged "reply digg". The request is prepared in the
 * constructor. Every getCard call sends another clone of it, so repeated calls repeat the request.
 * cancel stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardRDiggModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardRDiggInteractorImpl {
    private String token;
    private Call<CardRDiggModel> call;
    private Call<CardRDiggModel> pending;
    RetrofitApiManager api;
    public CardRDiggInteractorImpl(String id) {
        // The token comes from PersonalInfo.TOKEN at construction rather than from a parameter.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("回帖顶一下:");
        call = api.getRdigg(id);
    }

    public void getCard(final BaseRequestCallback<CardRDiggModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is enqueued asynchronously, so getCard returns before any callback runs.
            pending = call.clone();
            pending.enqueue(new Callback<CardRDiggModel>() {
                @Override
                public void onResponse(Call<CardRDiggModel> call, Response<CardRDiggModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // Any non-null body counts as success.
                        callback.onSuccess(response.body(),"reply digg");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardRDiggModel> call, Throwable throwable) {
                    // Canceled requests are silenced here; other failures show a tip and then send
                    // error 1.
                    if (call.isCanceled()) return;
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
