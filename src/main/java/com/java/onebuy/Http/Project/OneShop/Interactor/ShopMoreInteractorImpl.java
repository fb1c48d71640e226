/*
 * Fetches one page of a product list from the server and hands the parsed result to a presenter
 * callback. The constructor builds the request once and picks the endpoint by type. getShop sends
 * a copy of that request and routes the outcome to the callback. cancel stops both the stored
 * request and any copy in flight.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.ShopMoreModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShopMoreInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<ShopMoreModel> call;
    private Call<ShopMoreModel> pending;

    public ShopMoreInteractorImpl(String kind, String order, String sort, String page, String type){
        Debug.Munin("测试2"+type);
        // Type "1" selects getJFMore and any other value, such as "0", selects getOneMore; type
        // must not be null because equals is called on it.
        if (type.equals("1")){
            call = api.getJFMore(kind,order,sort,page);
        }else {
            call = api.getOneMore(kind,order,sort,page);
        }

    }
    public void getShop(final BaseRequestCallback<ShopMoreModel> callback){
        if (call!=null){
            call.cancel();
            // A Retrofit call runs only once, so each getShop sends a fresh clone and keeps the
            // stored call as a reusable template for refreshes.
            pending = call.clone();
            pending.enqueue(new Callback<ShopMoreModel>() {
                @Override
                public void onResponse(Call<ShopMoreModel> call, Response<ShopMoreModel> response) {
                    // A cancelled call still reports back through onFailure, so this check keeps
                    // cancelled requests silent toward the callback.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"shop_more");
                    }else {
                        // A response without a parsed body, such as one with an error status, is
                        // reported with the same code 1 used for network failures.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ShopMoreModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }






    /**
     * Clearing api does not stop a later getShop, which only needs the already built call.
     */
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
