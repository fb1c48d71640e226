/*
 * Submits a recharge request built from four strings and the global PersonalInfo.TOKEN, and
 * returns the raw JsonObject to a BaseRequestCallback tagged "recharge". The request is built once
 * in the constructor; getOrder enqueues a clone, and cancel stops both the stored call and the
 * clone.
 */
package com.java.onebuy.Http.Project.Pay.Interactor;

import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 充值
 */

public class RechargeInteractorImpl
{
    private Call<JsonObject> call;
    private Call<JsonObject> pending;
    RetrofitApiManager api;

    public RechargeInteractorImpl(String s, String s1, String s2, String s3)
    {
        Debug.Munin("recharge");
        // The token is read when the instance is built, so a later change to PersonalInfo.TOKEN
        // needs a new instance.
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        // s, s1, s2 and s3 are passed on in order; RechargePresenterImpl supplies type, money,
        // purpose and key.
        call = api.getRechargeData(s, s1, s2, s3);
    }

    public void getOrder(final BaseRequestCallback<JsonObject> callback)
    {
        if (call != null)
        {
            call.cancel();
            // The stored call serves only as a template: it is cancelled, then cloned, so a fresh
            // runnable copy carries the request.
            pending = call.clone();
            pending.enqueue(new Callback<JsonObject>()
            {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
                {
                    if (call.isCanceled()) return;
                    if (response.body() != null)
                        callback.onSuccess(response.body(), "recharge");
                    else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t)
                {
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
