/*
 * Requests one page of getMyShop results for a given type, using the constructor's token, and
 * delivers the MyShopModel to a BaseRequestCallback. Type and page are bound when the instance is
 * built, so paging means building a new instance. getMyShop enqueues a clone of the bound call,
 * and cancel stops the stored call and the latest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MyShopModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShopInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<MyShopModel> call;
    private Call<MyShopModel> pending;

    public MyShopInteractorImpl(String token, String type, int page) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("我的购物:");
        call = api.getMyShop(type, page);
    }

    public void getMyShop(final BaseRequestCallback<MyShopModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is what actually goes over the network. Repeated calls each send one, and
            // pending keeps the last.
            pending = call.clone();
            pending.enqueue(new Callback<MyShopModel>() {
                @Override
                public void onResponse(Call<MyShopModel> call, Response<MyShopModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "my shop");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<MyShopModel> call, Throwable throwable) {
                    // A clone cancelled by cancel() ends here silently. Otherwise the mapped
                    // message is shown as a tip before onError(1).
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
