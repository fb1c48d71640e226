/*
 * Requests the voucher category list and delivers it to a presenter callback. The constructor
 * prepares a single argument-free request. getVoucherCategory sends a clone of it and reports a
 * body or error code 1. cancel stops the template and the clone, so no later result reaches the
 * callback.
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

public class VoucherCategoryInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<ShopCategoryModel> call;
    private Call<ShopCategoryModel> pending;

    public VoucherCategoryInteractorImpl(){
        Debug.Munin("category");
        call = api.getVoucherCategory();
    }
    public void getVoucherCategory(final BaseRequestCallback<ShopCategoryModel> callback){
        if (call!=null){
            call.cancel();
            // The stored call only serves as a template; each invocation enqueues a new clone, so
            // categories can be reloaded without rebuilding the request.
            pending = call.clone();
            pending.enqueue(new Callback<ShopCategoryModel>() {
                @Override
                public void onResponse(Call<ShopCategoryModel> call, Response<ShopCategoryModel> response) {
                    // A cancelled request also completes, usually through onFailure; both paths
                    // return early so nothing is delivered after cancel.
                    if (call.isCanceled()) return;
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"category");
                    }else {
                        // An empty body is treated as an error with code 1.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ShopCategoryModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // The failure is first turned into a readable tip and then reported as error
                    // code 1.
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
