/*
 * Submits an amount through getPCash using the constructor's token and reports the PostCashModel
 * result to a BaseRequestCallback. The amount string num is fixed into the call at construction.
 * getCash enqueues a clone of that call, so each invocation sends the request again. cancel stops
 * the stored call and the newest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.PostCashModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PCashInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<PostCashModel> call;
    private Call<PostCashModel> pending;

    public PCashInteractorImpl(String token, String num) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("提交余额:");
        call = api.getPCash(num);
    }

    public void getCash(final BaseRequestCallback<PostCashModel> callback) {
        if (call != null) {
            call.cancel();
            // Every getCash sends a new clone, so calling it twice submits the same amount twice,
            // while pending tracks only the second.
            pending = call.clone();
            pending.enqueue(new Callback<PostCashModel>() {
                @Override
                public void onResponse(Call<PostCashModel> call, Response<PostCashModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "post cash");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<PostCashModel> call, Throwable throwable) {
                    // A cancelled clone stays silent. Otherwise the failure is mapped by
                    // ResponseCode.handleException, its message is shown, and onError(1) follows.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
