/*
 * Fetches image detail data for one offer through Retrofit and reports it to a
 * BaseRequestCallback. The offerId is bound into the template Call at construction. getOneShopImg
 * sends a clone of that template each time, and cancel() stops the template and the latest clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopImgDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopImgDetailInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopImgDetailModel> call;
    private Call<OneShopImgDetailModel> pending;

    public OneShopImgDetailInteractorImpl(int offerId){
        Debug.Munin("One shop banner");

        // Built once here and never enqueued itself, so every fetch for this instance uses the
        // same offerId.
        call = api.getOneShopImgDetailData(offerId);
    }

    public void getOneShopImg(final BaseRequestCallback<OneShopImgDetailModel> callback) {
        if (call != null) {
            // Marking the template canceled first does not affect the clone made from it on the
            // next line.
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopImgDetailModel>() {
                @Override
                public void onResponse(Call<OneShopImgDetailModel> call, Response<OneShopImgDetailModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        // The body is passed with a fixed tag string as the second argument.
                        callback.onSuccess(response.body(), "OneShopBanner");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopImgDetailModel> call, Throwable t) {
                    // Failures of a canceled clone are dropped, so neither showTips nor onError
                    // runs after cancel().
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
