/*
 * Loads product data and passes it to a presenter callback. Either constructor builds one request
 * up front. One version uses an id, with status picking the endpoint, and the other uses the
 * argument-free getScPT request. getShop sends a clone of that request and reports a body or an
 * error. cancel stops the template, the clone in flight and drops the client.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ShopProductModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopProductInteractorImpl {
    RetrofitApiManager api;
    private Call<ShopProductModel> call;
    private Call<ShopProductModel> pending;
    private String Type;
    public ShopProductInteractorImpl(String id,String status){
        api = RetrofitManager.getApi();
        Debug.Munin("product:");
        // Status "1" calls getProducts(id) and any other value calls getProduct(id); a null status
        // throws here before any request exists.
        if (status.equals("1")){
            call = api.getProducts(id);
        }else {
            call = api.getProduct(id);
        }

    }
    public ShopProductInteractorImpl(String Type) {
        this.Type = Type;
        api = RetrofitManager.getApi();
        Debug.Munin("product:");
        call  = api.getScPT();
    }

    public void getShop(final BaseRequestCallback<ShopProductModel> callback){
        if (call!=null){
            call.cancel();
            // Cloning lets the same prepared request be sent again on every getShop, since a
            // Retrofit call cannot be executed twice.
            pending = call.clone();
            pending.enqueue(new Callback<ShopProductModel>() {
                @Override
                public void onResponse(Call<ShopProductModel> call, Response<ShopProductModel> response) {
                    // Cancelled requests arrive here or in onFailure; returning early keeps them
                    // from reaching the callback.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"product");
                    }else {
                        // A null body, for example from a non-success status, becomes error code
                        // 1, the same code as a transport failure.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ShopProductModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // handleException turns the throwable into a message that is shown as a tip
                    // before the error is signalled.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }






    public void cancel() {
        if (call!=null){
            call.cancel();
        }
        if (pending!=null){
            pending.cancel();
        }
        if (api!=null){
            api = null;
        }
    }
}
