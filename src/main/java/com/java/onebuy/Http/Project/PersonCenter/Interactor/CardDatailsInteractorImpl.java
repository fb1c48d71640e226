/*
 * Fetches the details of one post by id with the shared PersonalInfo.TOKEN and returns them to a
 * BaseRequestCallback tagged "card details". The constructor fixes the id in a prepared request.
 * getCard enqueues a clone of that request, and cancel stops whichever of the two is live.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.CardDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardDatailsInteractorImpl {

    RetrofitApiManager api;
    private Call<CardDetailModel> call;
    private Call<CardDetailModel> pending;

    public CardDatailsInteractorImpl(String id) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("帖子详情:");
        // The id is bound here, so viewing another post needs a new instance.
        call = api.getDetial(id);
    }

    public void getCard(final BaseRequestCallback<CardDetailModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<CardDetailModel>() {
                @Override
                public void onResponse(Call<CardDetailModel> call, Response<CardDetailModel> response) {
                    if (call.isCanceled()) return;
                    // A null body, which Retrofit yields for non-2xx replies, becomes error code 1
                    // rather than a success.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"card details");
                    } else {
                        callback.onError(1);
                    }
                }
                @Override
                public void onFailure(Call<CardDetailModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable1 = ResponseCode.handleException(throwable);
                    callback.showTips(throwable1.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels both the template and the last enqueued clone. A canceled clone's callbacks return
     * early, so the caller hears nothing after this.
     */
    public void cancel() {
        if (call != null) call.cancel();
        if (pending != null) pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
