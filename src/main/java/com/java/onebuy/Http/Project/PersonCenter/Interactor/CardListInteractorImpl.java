/*
 * Fetches one page of the post list without a token and hands the CardListModel to a
 * BaseRequestCallback tagged "card list". The constructor fixes the page number in a prepared
 * request. getCard enqueues a clone of that request, and cancel stops both.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardListInteractorImpl {
    private String token;
    private Call<CardListModel> call;
    private Call<CardListModel> pending;
    RetrofitApiManager api;
    public CardListInteractorImpl(int page) {

        Debug.Munin("帖子列表:");

        // getApi sends no user token, unlike the getApiWithToken used by the other interactors in
        // this package.
        api = RetrofitManager.getApi();
        // The page is bound into call here, so loading another page needs a new instance.
        call = api.getList(page);
    }

    public void getCard(final BaseRequestCallback<CardListModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardListModel>() {
                @Override
                public void onResponse(Call<CardListModel> call, Response<CardListModel> response) {
                    if (call.isCanceled()) return;
                    // A non-null body counts as success. Retrofit leaves the body null for non-2xx
                    // replies, and those become error 1.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card list");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardListModel> call, Throwable throwable) {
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
