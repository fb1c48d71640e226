/*
 * Loads a page of past one-shop records through Retrofit and delivers it to a BaseRequestCallback.
 * The constructor chooses between the plain api and a token-carrying api, parses page and
 * pageSize, and builds the template Call. getOneShopPast enqueues a clone of it, and cancel()
 * stops both.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopPastModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopPastInteractorImpl {

    /**
     * Not initialised at declaration; the constructor sets it according to the token.
     */
    RetrofitApiManager api;
    private Call<OneShopPastModel> call;
    private Call<OneShopPastModel> pending;

    public OneShopPastInteractorImpl(String page, String pageSize, String token){
        Debug.Munin("One shop product past");

        // Only the exact empty string selects the plain api. A null token fails equals and goes to
        // getApiWithToken(null).
        if("".equals(token)){
            api = RetrofitManager.getApi();
            // Both strings must parse as integers, e.g. page "1" and pageSize "10" give 1 and 10.
            // Anything else throws NumberFormatException here.
            call = api.getOneShopPastData(Integer.valueOf(page) , Integer.valueOf(pageSize));
        }else {
            api = RetrofitManager.getApiWithToken(token);
            call = api.getOneShopPastData(Integer.valueOf(page) , Integer.valueOf(pageSize));
        }
    }

    public void getOneShopPast(final BaseRequestCallback<OneShopPastModel> callback) {
        if (call != null) {
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopPastModel>() {
                @Override
                public void onResponse(Call<OneShopPastModel> call, Response<OneShopPastModel> response) {
                    // The clone's canceled state decides this, not the template canceled above.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopProductPast");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopPastModel> call, Throwable t) {
                    if (call.isCanceled()) return;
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
