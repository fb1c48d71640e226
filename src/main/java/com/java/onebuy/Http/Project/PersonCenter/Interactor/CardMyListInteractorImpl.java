/*
 * Fetches one page through getMyList with the caller's token and gives the CardListModel to a
 * BaseRequestCallback tagged "card list", the same tag the public list uses. The page is bound
 * into a template call at construction. getCard runs a clone of it, and cancel stops both.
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

public class CardMyListInteractorImpl {
    private String token;
    private Call<CardListModel> call;
    private Call<CardListModel> pending;
    RetrofitApiManager api;
    public CardMyListInteractorImpl(String token,int page) {
        this.token = token;

        api = RetrofitManager.getApiWithToken(this.token);

        Debug.Munin("我的帖子列表:");
        call = api.getMyList(page);
    }

    public void getCard(final BaseRequestCallback<CardListModel> callback) {
        if (call != null) {
            call.cancel();
            // Each clone is a fresh request for the same page, so getCard can be repeated to
            // refresh it.
            pending = call.clone();
            pending.enqueue(new Callback<CardListModel>() {
                @Override
                public void onResponse(Call<CardListModel> call, Response<CardListModel> response) {
                    // Callbacks on a canceled clone return at once, so nothing is reported after
                    // cancel().
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card list");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardListModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    // onError(1) here is the same code as for a null body, so the caller cannot
                    // tell the two cases apart.
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Stops the template and the latest clone, then drops the api reference.
     */
    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }

}
