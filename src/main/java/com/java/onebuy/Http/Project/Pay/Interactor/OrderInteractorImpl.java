/*
 * Requests a payment order for the given items, payment type and score using the token, and
 * delivers the raw JsonObject to a BaseRequestCallback tagged "order". The call is built once in
 * the constructor, getOrder enqueues a clone, and cancel stops the stored call and the clone.
 */
package com.java.onebuy.Http.Project.Pay.Interactor;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 获取充值订单
 */
public class OrderInteractorImpl
{
    private Call<JsonObject> call;
    private Call<JsonObject> pending;
    RetrofitApiManager api;

    public OrderInteractorImpl(String token, String items, String type, String score)
    {
        Debug.Munin("order");
        api = RetrofitManager.getsApiWithToken(token);
        // type must be a decimal integer string, otherwise Integer.valueOf throws
        // NumberFormatException and no instance is built.
        call = api.getOrderData(items, Integer.valueOf(type), score);
    }

    public void getOrder(final BaseRequestCallback<JsonObject> callback)
    {
        if (call != null)
        {
            call.cancel();
            // Cloning gives a runnable copy, since a Retrofit call executes at most once and the
            // stored one was just cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    if (call.isCanceled()) return;
                    if (response.body() != null)
                        callback.onSuccess(response.body(), "order");
                    else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
                    // Skips reporting when cancel stopped this clone, so a discarded request
                    // raises no tip or error.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable =
                            ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel()
    {
        if (call != null)
        {
            call.cancel();
        }
        if (pending != null)
        {
            pending.cancel();
        }
        if (api != null)
            api = null;
    }
}
