/*
 * Fetches one page of products in a category over Retrofit for a BaseRequestCallback. page and
 * pageSize arrive as ints, while the category arrives as a String parsed in the constructor, and
 * all three are fixed into the template Call. getOneShopProductList enqueues a clone of that
 * template, and cancel() stops both and clears api.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopProductListInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopProductListModel> call;
    private Call<OneShopProductListModel> pending;

    public OneShopProductListInteractorImpl(int page, int pageSize, String cateGory){
        Debug.Munin("One shop product list");

        // cateGory must be a decimal integer string, e.g. "3" gives 3. Null or non-numeric text
        // throws NumberFormatException before any Call exists.
        call = api.getOneShopProductListData(page, pageSize, Integer.valueOf(cateGory));
    }

    public void getOneShopProductList(final BaseRequestCallback<OneShopProductListModel> callback) {
        if (call != null) {
            call.cancel();

            // A Call can be sent only once, so each fetch clones the template into a new request.
            pending = call.clone();
            pending.enqueue(new Callback<OneShopProductListModel>() {
                @Override
                public void onResponse(Call<OneShopProductListModel> call, Response<OneShopProductListModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopList");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopProductListModel> call, Throwable t) {
                    // A canceled clone's failure is ignored, so no tip or error reaches the
                    // callback.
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
