/*
 * Sends the cart's product list with the user's token and reports the parsed ShopCartModel to a
 * BaseRequestCallback. The constructor builds the request once, getMatch runs a clone of it
 * asynchronously, and cancel stops both. A response with a body goes to onSuccess tagged "match".
 * An empty body or a failure goes to onError; a failure first passes a ResponseCode message to
 * showTips.
 */
package com.java.onebuy.Http.Project.Pay.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.ShopCartModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 已经失效的商品
 */
public class MatchProductImpl
{
    /**
     * Request built once from the constructor's arguments; this class only cancels and clones it,
     * never runs it directly.
     */
    private Call<ShopCartModel> call;
    private Call<ShopCartModel> pending;
    RetrofitApiManager api;

    public MatchProductImpl(String token, String products)
    {
        Debug.Munin("match");
        ResponseBody.create(MediaType.parse(""), products);
        api = RetrofitManager.getApiWithToken(token);
        call = api.getMatchProductData(products);
    }

    public void getMatch(final BaseRequestCallback<ShopCartModel> callback)
    {
        if (call != null)
        {
            call.cancel();
            // A Retrofit call may run only once, so each getMatch enqueues a new identical clone,
            // which can still run after the stored call was just cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<ShopCartModel>()
            {
                @Override
                public void onResponse(Call<ShopCartModel> call, Response<ShopCartModel> response)
                {
                    if (call.isCanceled()) return;
                    if (response.body() != null)
                        callback.onSuccess(response.body(), "match");
                    else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<ShopCartModel> call, Throwable t)
                {
                    // Cancelling also ends in onFailure, so this check keeps a deliberate stop
                    // from reaching the callback as an error.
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
