/*
 * Loads one page of orders filtered by status through getOrderForm and hands the GoodModel to a
 * BaseRequestCallback. The API comes from RetrofitManager.getsApiWithToken with
 * PersonalInfo.TOKEN. The field initializer creates it before the constructor body runs, so the
 * constructor can already use api. getOrderForm enqueues clones of the prepared call, and cancel
 * stops them.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.GoodModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderFormInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<GoodModel> call;
    private Call<GoodModel> pending;

    public OrderFormInteractorImpl(String status, int page) {
        Debug.Munin("我的订单:");
        call = api.getOrderForm(status, page);
    }


    public void getOrderForm(final BaseRequestCallback<GoodModel> callback) {
        if (call != null) {
            call.cancel();
            // The stored call is never executed itself. Each getOrderForm enqueues a fresh clone,
            // and pending keeps only the most recent one.
            pending = call.clone();
            pending.enqueue(new Callback<GoodModel>() {
                @Override
                public void onResponse(Call<GoodModel> call, Response<GoodModel> response) {
                    if (call.isCanceled()) return;
                    // An empty body, as Retrofit gives for a non-success HTTP status, is turned
                    // into onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "my order form");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<GoodModel> call, Throwable throwable) {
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
