/*
 * Loads one page of the merchant list. The page number, page size, pid and sort are bound into a
 * template call in the constructor, so fetching another page needs a new instance. getCMerchant
 * cancels the template, sends a clone kept in inFlight and passes the body or an error to the
 * callback. cancel() stops both the template and inFlight, then drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.CreateMerchantModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateMerchantInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<CreateMerchantModel> call;
    /**
     * Only the most recent clone is kept; a request sent by an earlier getCMerchant is no longer
     * tracked once this field is overwritten.
     */
    private Call<CreateMerchantModel> inFlight;

    public CreateMerchantInteractorImpl(String token, String pager, String pageSize, String pid, String sort) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("首页商家入住:");
        // All four arguments are passed as strings exactly as given; this call is built once and
        // reused by every fetch.
        call = api.getCMerchant(pager, pageSize, pid, sort);
    }

    /**
     * 获取商家入住列表
     *
     * @param callback
     */
    public void getCMerchant(final BaseRequestCallback<CreateMerchantModel> callback) {
        if (call != null) {
            call.cancel();
            // clone() gives a new call for the same request, so sending works even though the
            // template was cancelled on the line before.
            inFlight = call.clone();
            inFlight.enqueue(new Callback<CreateMerchantModel>() {
                @Override
                public void onResponse(Call<CreateMerchantModel> call,final Response<CreateMerchantModel> response) {
                    // Skips the callback for a request stopped by cancel(), so nothing reaches a
                    // presenter that has finished.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "create merchant");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CreateMerchantModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The exception is mapped to a readable message, which is shown first; then
                    // error code 1 is reported.
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template and any in-flight request, and drops the api reference.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (inFlight != null) {
            inFlight.cancel();
        }
        if (api != null) {
            api = null;
        }
    }

}
