/*
 * Fetches details for id via getSdetails with the caller's token and passes the CardSDetailModel
 * to a BaseRequestCallback tagged "card digg". The request is built once per instance. getCard
 * enqueues a clone of it, and cancel stops both the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardSDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardSDetailsInteractorImpl {
    private String token;
    private Call<CardSDetailModel> call;
    private Call<CardSDetailModel> pending;
    RetrofitApiManager api;
    public CardSDetailsInteractorImpl(String token,String id) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("晒单详情:");
        // The id is bound into this template, so other ids need another instance.
        call = api.getSdetails(id);
    }

    public void getCard(final BaseRequestCallback<CardSDetailModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardSDetailModel>() {
                @Override
                public void onResponse(Call<CardSDetailModel> call, Response<CardSDetailModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // A null body, as Retrofit gives for non-2xx replies, is reported as error
                        // 1.
                        callback.onSuccess(response.body(),"card digg");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardSDetailModel> call, Throwable throwable) {
                    // Returns silently for a canceled clone; otherwise it shows the handled
                    // message and sends error 1.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * After this, any callback from the canceled clone returns early and the caller is not
     * notified.
     */
    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
