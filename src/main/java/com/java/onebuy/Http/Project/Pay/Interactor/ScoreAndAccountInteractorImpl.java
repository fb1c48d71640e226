/*
 * Fetches the user's balance and points as a PayScoreAccountModel and passes them to a
 * BaseRequestCallback tagged "match". The no-argument request is built once per instance with the
 * token. getScoreAndAccount enqueues a clone, and cancel stops the stored call and the clone, then
 * drops the api reference.
 */
package com.java.onebuy.Http.Project.Pay.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.PayScoreAccountModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScoreAndAccountInteractorImpl
{
    private Call<PayScoreAccountModel> call;
    private Call<PayScoreAccountModel> pending;
    RetrofitApiManager api;

    public ScoreAndAccountInteractorImpl(String token)
    {
        Debug.Munin("match");
        api = RetrofitManager.getApiWithToken(token);
        // Building the call only prepares it; nothing is sent until getScoreAndAccount enqueues a
        // clone.
        call = api.getScoreAndAccount();
    }

    public void getScoreAndAccount(final BaseRequestCallback<PayScoreAccountModel> callback)
    {
        if (call != null)
        {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<PayScoreAccountModel>()
            {
                @Override
                public void onResponse(Call<PayScoreAccountModel> call, Response<PayScoreAccountModel> response)
                {
                    // A clone stopped by cancel returns here without reporting, the same as on the
                    // failure path.
                    if (call.isCanceled()) return;
                    if (response.body() != null)
                        callback.onSuccess(response.body(), "match");
                    else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<PayScoreAccountModel> call, Throwable t)
                {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable =
                            ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    // Each failure calls showTips before onError, so the view gets a message ahead
                    // of its error state.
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
