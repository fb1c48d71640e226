/*
 * Wraps one carousel request for a presenter. A constructor builds a template call through the
 * header api, and each getUpAddress run cancels that template, enqueues a clone and passes the
 * parsed body or an error code to the callback. The template stays in call, and the clone that was
 * sent goes to pending, so cancel() can reach both. The token is stored, but the header api is
 * built without it.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.CarouselModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarouselInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<CarouselModel> call;
    /**
     * Holds the clone sent most recently; a second getUpAddress overwrites it without cancelling
     * the first one.
     */
    private Call<CarouselModel> pending;

    public CarouselInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getHeaderApi();
        Debug.Munin("首页轮播:");
        call = api.getCarousel();
    }

    public CarouselInteractorImpl(String token, String flag) {
        this.token = token;
        api = RetrofitManager.getHeaderApi();
        Debug.Munin("商城轮播:");
        // Any other flag, null included, leaves call null, so getUpAddress sends nothing and the
        // callback never fires.
        if ("1".equals(flag)) {
            call = api.getSHOP_CAROUSEL();
        }
    }

    /**
     * 获取轮播数据
     *
     * @param callback
     */
    public void getUpAddress(final BaseRequestCallback<CarouselModel> callback) {
        if (call != null) {
            call.cancel();
            // clone() yields a fresh, unsent copy of the same request, so the template can be
            // reused on every fetch even after it was cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<CarouselModel>() {
                @Override
                public void onResponse(Call<CarouselModel> call,final Response<CarouselModel> response) {
                    // Retrofit leaves body null for non-2xx replies, so those report onError(1);
                    // this path has no isCanceled check.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "carousel");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CarouselModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template and the fetch in flight, and drops the api. The call field is kept.
     */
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
