/*
 * Loads one page of the user's benefit orders with the user token and passes the
 * BenefitsOrderModel or an error to a BaseRequestCallback. getBenefitsOrder() cancels the call in
 * the field, swaps in a fresh clone and enqueues it. A repeat call therefore abandons the earlier
 * page, and cancel() stops the current request.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsOrderModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsOrderInteractor {
    RetrofitApiManager api;
    private Call<BenefitsOrderModel> call;

    public BenefitsOrderInteractor(String page) {
        Debug.Munin("我的福利订单:");
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.getBenefitsOrder(page);
    }

    public void getBenefitsOrder(final BaseRequestCallback<BenefitsOrderModel> callback) {
        if (call != null) {
            call.cancel();
            // The enqueued clone replaces the field so that cancel() reaches the running request.
            call = call.clone();
            call.enqueue(new Callback<BenefitsOrderModel>() {
                @Override
                public void onResponse(Call<BenefitsOrderModel> call, Response<BenefitsOrderModel> response) {
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "my order form");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsOrderModel> call, Throwable t) {
                    // Cancellation arrives as a failure and is dropped, so no tip shows for a
                    // request stopped by this code.
                    if (call.isCanceled()) return;
                    // Other failures become a user message through ResponseCode before error 1.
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
