/*
 * Fetches one-shop notice data over Retrofit and passes it to a BaseRequestCallback. The template
 * Call is built in the constructor without parameters. getOneShopNotice cancels it, enqueues a
 * clone and remembers the clone in pending, so cancel() can stop the latest one.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopNoticeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopNoticeInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();
    private Call<OneShopNoticeModel> call;
    private Call<OneShopNoticeModel> pending;

    public OneShopNoticeInteractorImpl(){
        call = api.getOneShopNoticeData();
    }

    public void getOneShopNotice(final BaseRequestCallback<OneShopNoticeModel> callback) {
        if (call != null) {
            // The template is canceled before cloning. The clone copies the request but not that
            // canceled state.
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopNoticeModel>() {
                @Override
                public void onResponse(Call<OneShopNoticeModel> call, Response<OneShopNoticeModel> response) {
                    // Skips delivery when this clone was canceled, so the callback receives
                    // nothing after cancel().
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopNotice");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopNoticeModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // ResponseCode.handleException maps the raw Throwable to an object whose
                    // message goes to showTips, and then code 1 goes to onError.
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
