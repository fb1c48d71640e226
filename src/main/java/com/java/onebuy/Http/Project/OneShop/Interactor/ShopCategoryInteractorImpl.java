/*
 * Fetches the shop category list over Retrofit and hands it to a BaseRequestCallback under the tag
 * "category". The template Call is built in the constructor. getShop cancels it, enqueues a clone
 * and keeps the clone in pending, and cancel() stops both and drops api.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ShopCategoryModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopCategoryInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<ShopCategoryModel> call;
    /**
     * Stays null until getShop runs, and cancel() guards against that.
     */
    private Call<ShopCategoryModel> pending;

    public ShopCategoryInteractorImpl(){
        Debug.Munin("category");
        call = api.getCategory();
    }

    public void getShop(final BaseRequestCallback<ShopCategoryModel> callback) {
        if (call != null) {
            call.cancel();

            // Cloning gives a new request with the same parameters that is not canceled, so
            // getShop can run more than once.
            pending = call.clone();
            pending.enqueue(new Callback<ShopCategoryModel>() {
                @Override
                public void onResponse(Call<ShopCategoryModel> call, Response<ShopCategoryModel> response) {
                    // Results of a canceled clone are dropped so that the callback hears nothing
                    // after cancel().
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "category");
                    } else {
                        // Also reached for non-2xx status codes, since Retrofit then leaves body()
                        // null.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ShopCategoryModel> call, Throwable t) {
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
