/*
 * Runs a one-shop search for a refine word and page through Retrofit and reports the results to a
 * BaseRequestCallback. The constructor fixes both values in the template Call. getOneShopSearch
 * cancels that template, enqueues a clone and stores it in pending, and cancel() stops both.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopSearchModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopResultInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopSearchModel> call;
    private Call<OneShopSearchModel> pending;

    public OneShopResultInteractorImpl(String refineWord, String page){
        Debug.Munin("One shop search");

        // page is parsed here: "2" becomes 2, while null or non-numeric text throws
        // NumberFormatException. refineWord passes through as given.
        call = api.getOneShopSearchResultData(refineWord,Integer.valueOf(page));
    }

    public void getOneShopSearch(final BaseRequestCallback<OneShopSearchModel> callback) {
        if (call != null) {
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopSearchModel>() {
                @Override
                public void onResponse(Call<OneShopSearchModel> call, Response<OneShopSearchModel> response) {
                    // Checks the clone delivered to this callback, not the template field it
                    // shadows.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopBanner");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopSearchModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The raw Throwable is mapped by ResponseCode.handleException, and its message
                    // is shown before error code 1.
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
