/*
 * Requests getAddress with an API built from PersonalInfo.TOKEN and reports the LkAddressModel to
 * a BaseRequestCallback. The constructor prepares a single call. getLkAddress enqueues a clone of
 * it, and cancel stops the stored call and the latest clone and drops the API reference.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.LkAddressModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LkAdressInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<LkAddressModel> call;
    private Call<LkAddressModel> pending;

    public LkAdressInteractorImpl() {
        this.token = token;
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("查看地址:");
        call = api.getAddress();
    }

    public void getLkAddress(final BaseRequestCallback<LkAddressModel> callback) {
        if (call != null) {
            call.cancel();
            // Cancelling the never-run template and then enqueueing a clone lets this method run
            // repeatedly; pending holds only the most recent clone.
            pending = call.clone();
            pending.enqueue(new Callback<LkAddressModel>() {
                @Override
                public void onResponse(Call<LkAddressModel> call, Response<LkAddressModel> response) {
                    if (call.isCanceled()) return;
                    // A response without a body, as Retrofit gives for an HTTP error status, goes
                    // to onError(1) instead of onSuccess.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Look adress");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<LkAddressModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Once a clone is cancelled here, the isCanceled check in either callback returns early, so
     * the caller receives no late success or error.
     */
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
