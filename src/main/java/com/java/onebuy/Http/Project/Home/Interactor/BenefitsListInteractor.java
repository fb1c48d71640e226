/*
 * Loads one page of the benefits list of a given type without a user token and passes the
 * BenefitsListModel or an error to a BaseRequestCallback. The stored call acts as a template. Each
 * getBenefitsList() cancels the previous clone and enqueues a fresh one, and cancel() stops both
 * the template and the clone.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsListInteractor {
    RetrofitApiManager api;
    private Call<BenefitsListModel> call;
    /**
     * Holds the clone in flight, tracked apart from the template so the template stays unexecuted
     * and can be cloned on every reload.
     */
    private Call<BenefitsListModel> pending;

    public BenefitsListInteractor(String page, String type) {
        api = RetrofitManager.getApi();
        call = api.getBenefitsList(page, type);
    }

    public void getBenefitsList(final BaseRequestCallback<BenefitsListModel> callback) {
        if (call != null) {
            // On the first load no clone exists yet, so nothing is cancelled.
            if (null != pending) {
                pending.cancel();
            }
            pending = call.clone();
            pending.enqueue(new Callback<BenefitsListModel>() {
                @Override
                public void onResponse(Call<BenefitsListModel> call, Response<BenefitsListModel> response) {
                    // A clone replaced by a newer load or stopped by cancel() returns without a
                    // callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as with a non-2xx response, becomes error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "BenefitsListModel ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode's message is shown before error 1 is reported.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (null != call) {
            call.cancel();
        }
        if (null != pending) {
            pending.cancel();
        }
        if (null != api) api = null;
    }
}
