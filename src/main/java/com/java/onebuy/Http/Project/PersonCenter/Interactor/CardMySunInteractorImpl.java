/*
 * Fetches one page through getMySun using the caller's token and passes the CardSunModel to a
 * BaseRequestCallback tagged "card sun". The constructor prepares the request for that page.
 * getCard enqueues a fresh clone each time, and cancel stops the template and the latest clone.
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

public class CardMySunInteractorImpl {
    private String token;
    private Call<CardSunModel> call;
    private Call<CardSunModel> pending;
    RetrofitApiManager api;
    public CardMySunInteractorImpl(String token,int page) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("我的晒单列表:");
        // The page is fixed into call, so another page needs a new instance.
        call = api.getMySun(page);
    }

    public void getCard(final BaseRequestCallback<CardSunModel> callback) {
        if (call != null) {
            call.cancel();
            // The unsent template is canceled first, and the clone made from it starts uncanceled,
            // so the send goes ahead.
            pending = call.clone();
            pending.enqueue(new Callback<CardSunModel>() {
                @Override
                public void onResponse(Call<CardSunModel> call, Response<CardSunModel> response) {
                    // After cancel() the clone reports canceled, and the result is dropped without
                    // calling back.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card sun");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardSunModel> call, Throwable throwable) {
                    // Transport errors and cancellations both arrive here; only transport errors
                    // reach the callback.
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
