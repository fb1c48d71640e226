/*
 * Fetches the guess-like list from the shared Retrofit api and passes it to a BaseRequestCallback.
 * Construction only prepares the Call, and nothing is sent until getOneShopGuessLikeData enqueues
 * a clone of it. Results come back asynchronously: a non-null body goes to onSuccess, while a null
 * body or a network failure goes to onError(1).
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopGuessLikeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopGuessLikeInteractorImpl {

    /**
     * Package-private and set at field initialisation, before the constructor body uses it.
     */
    RetrofitApiManager api = RetrofitManager.getApi();

    private Call<OneShopGuessLikeModel> call;
    private Call<OneShopGuessLikeModel> pending;

    public OneShopGuessLikeInteractorImpl(){
        Debug.Munin("One shop guess");
        call = api.getGuessLikeData();
    }

    public void getOneShopGuessLikeData(final BaseRequestCallback<OneShopGuessLikeModel> callback) {
        if (call != null) {
            call.cancel();

            // Cloning lets this method be called repeatedly, since a Retrofit Call can be executed
            // only once.
            pending = call.clone();
            pending.enqueue(new Callback<OneShopGuessLikeModel>() {
                @Override
                public void onResponse(Call<OneShopGuessLikeModel> call, Response<OneShopGuessLikeModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopBanner");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopGuessLikeModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The Throwable is turned into a ResponseCode.Throwable whose message is shown
                    // through showTips before the error code is reported.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }


}
