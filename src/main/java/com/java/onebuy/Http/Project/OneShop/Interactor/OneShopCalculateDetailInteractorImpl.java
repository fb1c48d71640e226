/*
 * Requests calculation data for one good through Retrofit and delivers it to a
 * BaseRequestCallback. The goodId is fixed when the constructor builds the template Call, so a
 * different good needs a new instance. getOneShopCalculateData enqueues a clone of that template
 * and records it in pending. cancel() stops the template and that clone.
 */
package com.java.onebuy.Http.Project.OneShop.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.OneShop.OneShopCalculateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneShopCalculateDetailInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApi();

    private Call<OneShopCalculateModel> call;
    /**
     * Holds the clone enqueued most recently. A second fetch overwrites it, so cancel() reaches
     * only the newest one.
     */
    private Call<OneShopCalculateModel> pending;

    public OneShopCalculateDetailInteractorImpl(int goodId) {
        Debug.Munin("One shop banner");

        call = api.getOneShopCalculateData(goodId);
    }

    public void getOneShopCalculateData(final BaseRequestCallback<OneShopCalculateModel> callback) {
        if (call != null) {
            // Canceling the template does no harm because only clones are ever enqueued, and a
            // clone starts uncanceled.
            call.cancel();

            pending = call.clone();
            pending.enqueue(new Callback<OneShopCalculateModel>() {
                @Override
                public void onResponse(Call<OneShopCalculateModel> call, Response<OneShopCalculateModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "OneShopBanner");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<OneShopCalculateModel> call, Throwable t) {
                    // A canceled clone may still report a failure here. It is ignored so that no
                    // tip or error follows cancel().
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
