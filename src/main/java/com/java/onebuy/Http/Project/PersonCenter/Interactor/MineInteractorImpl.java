/*
 * Fetches getMine data as a MineModel with an API built from the token passed in, and returns it
 * through a BaseRequestCallback. Calls go in this order: construct, then getCash as often as
 * needed, then cancel. Each getCash enqueues a clone of the single prepared call, and cancel
 * silences the newest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.MineModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<MineModel> call;
    private Call<MineModel> pending;

    public MineInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("我:");
        call = api.getMine();
    }

    public void getCash(final BaseRequestCallback<MineModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives a call that has not run, so it can be enqueued even though the stored
            // call was just cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<MineModel>() {
                @Override
                public void onResponse(Call<MineModel> call, Response<MineModel> response) {
                    // If cancel() has already reached this clone, the result is discarded without
                    // calling the callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "balance cash");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<MineModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels both the stored call and the latest clone, then nulls api. The field call stays set,
     * so a later getCash still enqueues a clone.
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
