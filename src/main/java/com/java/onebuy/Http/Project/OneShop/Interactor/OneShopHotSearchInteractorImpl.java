/*
 * Retrieves hot-search data over Retrofit for a BaseRequestCallback. One template Call is built in
 * the constructor. getHotSearhData cancels it, enqueues a clone and saves that clone in pending.
 * cancel() stops both calls and clears the api field, but leaves call set.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopHotSearchModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopHotSearchInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopHotSearchModel> call;
    /**
     * Null until the first getHotSearhData, and cancel() checks for that before canceling it.
     */
    private Call<OneShopHotSearchModel> pending;

    public OneShopHotSearchInteractorImpl(){
        Debug.Munin("One shop banner");

        call = api.getHotSearchData();
    }

    public void getHotSearhData(final BaseRequestCallback<OneShopHotSearchModel> callback) {
        if (call != null) {
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopHotSearchModel>() {
                @Override
                public void onResponse(Call<OneShopHotSearchModel> call, Response<OneShopHotSearchModel> response) {
                    // The call parameter here is the enqueued clone. If it was canceled, the
                    // result is thrown away without touching the callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopBanner");
                    } else {
                        // Reached when the response has no body, which in Retrofit includes every
                        // non-2xx status.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopHotSearchModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    // The tip is sent before onError, so the callback gets the message first.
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
