/*
 * Fetches the details of one product through a Retrofit api that carries the login token, and
 * reports the result to a BaseRequestCallback. The productId and token are captured in the
 * template Call at construction. Each getOneShopProductDetail sends a clone, and cancel() stops
 * the template and the latest clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopProductDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopProductDetailInteractorImpl {

    RetrofitApiManager api;

    private Call<OneShopProductDetailModel> call;
    private Call<OneShopProductDetailModel> pending;

    public OneShopProductDetailInteractorImpl(String productId){
        Debug.Munin("One shop product detail");
        // PersonalInfo.TOKEN is read once here, so a token that changes later is not picked up by
        // this instance.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // The productId goes to the api as a String, unparsed.
        call = api.getOneShopProductDetailData(productId);
    }

    public void getOneShopProductDetail(final BaseRequestCallback<OneShopProductDetailModel> callback) {
        if (call != null) {
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopProductDetailModel>() {
                @Override
                public void onResponse(Call<OneShopProductDetailModel> call, Response<OneShopProductDetailModel> response) {
                    // Results of a canceled clone are discarded so that nothing reaches the
                    // callback after cancel().
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopProductDetail");
                    } else {
                        // Retrofit leaves body() null for non-2xx responses, so those are reported
                        // as code 1 as well.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopProductDetailModel> call, Throwable t) {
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
