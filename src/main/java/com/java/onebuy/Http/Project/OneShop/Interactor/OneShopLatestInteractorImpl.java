/*
 * Loads the latest one-shop entries through Retrofit and hands them to a BaseRequestCallback. The
 * page size is parsed once in the constructor and fixed into the template Call. getOneShopLatest
 * enqueues a clone of it, and cancel() stops both the template and that clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopLatestModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopLatestInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopLatestModel> call;
    /**
     * Set on each fetch to the clone that was enqueued, so cancel() can reach it.
     */
    private Call<OneShopLatestModel> pending;

    public OneShopLatestInteractorImpl(String pageSize){
        Debug.Munin("One shop latest");

        // pageSize must hold a decimal integer: "20" becomes 20, while null, "" or "20a" make
        // Integer.valueOf throw NumberFormatException, so construction fails.
        call = api.getOneShopLatestData(Integer.valueOf(pageSize));
    }

    public void getOneShopLatest(final BaseRequestCallback<OneShopLatestModel> callback) {
        if (call != null) {
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopLatestModel>() {
                @Override
                public void onResponse(Call<OneShopLatestModel> call, Response<OneShopLatestModel> response) {
                    // This checks the clone's own state. If cancel() ran first, the result is
                    // ignored.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopLatest");
                    } else {
                        // Also reached for non-2xx responses, whose body Retrofit leaves null.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopLatestModel> call, Throwable t) {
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
