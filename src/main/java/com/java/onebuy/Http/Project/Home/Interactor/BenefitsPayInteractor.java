/*
 * Starts a payment with the user token and returns the raw JsonObject, so the caller reads the
 * reply fields itself. One constructor calls benefitsPay with the coupon id, a Gson-encoded list
 * of strings, the order source, the pay type and the address id. The other calls wishDownloadPay
 * with the coupon id and order source. getBenefitsPayMsg() swaps the field for a clone and
 * enqueues it, and cancel() stops the current request.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsPayInteractor {
    RetrofitApiManager api;
    private Call<JsonObject> call;

    public BenefitsPayInteractor(String coupon_id, List<String> strings, String
            order_from, String pay_type, String address_id) {
        Gson gson = new Gson();
        // The list is sent as one JSON array string; for example a, b becomes ["a","b"].
        String json = gson.toJson(strings);
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.benefitsPay(coupon_id, json, order_from, pay_type, address_id);
    }

    public BenefitsPayInteractor(String coupon_id, String order_from) {
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.wishDownloadPay(coupon_id, order_from);
    }

    public void getBenefitsPayMsg(final BaseRequestCallback<JsonObject>
                                          callback) {
        if (call != null) {
            // Calling again cancels the previous payment request held in the field before the new
            // clone is sent.
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject>
                        response) {
                    // A null body, as with a non-2xx response, becomes error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // A cancelled request ends without a tip or error.
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode converts the failure into a message for showTips before error
                    // 1.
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
        if (null != api) api = null;
    }
}
