/*
 * Loads the one-shop banner data asynchronously with Retrofit and reports it to a
 * BaseRequestCallback. The constructor builds one template Call. getOneShopBanner cancels that
 * template, enqueues a clone of it and keeps the clone in pending. cancel() stops both and drops
 * the api reference.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopBannerModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopBannerInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopBannerModel> call;
    private Call<OneShopBannerModel> pending;

    public OneShopBannerInteractorImpl(){
        Debug.Munin("One shop banner");

        call = api.getOneShopBannerData();
    }

    public void getOneShopBanner(final BaseRequestCallback<OneShopBannerModel> callback){
        if(call != null){
            call.cancel();

            // The template is never sent itself. The clone is a fresh, uncanceled request with the
            // same parameters, so canceling the template just above does not stop it.
            pending = call.clone();
            pending.enqueue(new Callback<OneShopBannerModel>() {
                @Override
                public void onResponse(Call<OneShopBannerModel> call, Response<OneShopBannerModel> response) {
                    // This call is the clone, not the field. Results of a canceled clone are
                    // dropped, so the callback hears nothing after cancel().
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(),"OneShopBanner");
                    } else {
                        // Retrofit gives a null body for non-2xx status codes, so those responses
                        // end here with code 1.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopBannerModel> call, Throwable t) {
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
