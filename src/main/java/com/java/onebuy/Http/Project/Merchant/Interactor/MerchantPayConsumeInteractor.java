/*
 * Requests a page of merchant consumption records between two dates and hands the decoded
 * MerchantConsumeModel to a BaseRequestCallback. The constructor builds the Retrofit call once,
 * using the token read when the object was created. getMerchantConsumeData sends a clone of that
 * call and records the clone in pending, while call stays the unsent template.
 */
package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantConsumeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantPayConsumeInteractor {

    private Call<MerchantConsumeModel> call;

    private Call<MerchantConsumeModel> pending;

    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    public MerchantPayConsumeInteractor(String fromDate, String toDate, String page, String rows) {

        Debug.Munin("merchant pay consume:");

        // rows is passed ahead of page here, so the argument order differs from this constructor's
        // own parameter order.
        call = api.getMerchantConsumeData(fromDate, toDate,rows,page);
    }

    public void getMerchantConsumeData(final BaseRequestCallback<MerchantConsumeModel> callback) {

        if (call != null) {

            call.cancel();

            // pending is reassigned on every invocation, so it holds only the clone sent most
            // recently.
            pending = call.clone();
            pending.enqueue(new Callback<MerchantConsumeModel>() {
                        @Override
                        public void onResponse(Call<MerchantConsumeModel> call, Response<MerchantConsumeModel> response) {
                            if (call.isCanceled())
                                return;
                            if (response.body() != null) {
                                callback.onSuccess(response.body(), "carousel");
                            } else {
                                callback.onError(1);
                            }
                        }

                        @Override
                        public void onFailure(Call<MerchantConsumeModel> call, Throwable t) {
                            // After cancel(), Retrofit reports the aborted request through
                            // onFailure, and this check returns before any tip or error reaches
                            // the callback.
                            if (call.isCanceled())
                                return;
                            // handleException turns the Throwable into a ResponseCode.Throwable,
                            // and its message is shown as a tip before onError(1) is sent.
                            ResponseCode.Throwable error = ResponseCode.handleException(t);
                            callback.showTips(error.message);
                            callback.onError(1);
                        }
                    });
        }
    }

    /**
     * The stored call and its in-flight clone are cancelled; clearing api leaves that already built call in place.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null)
            api = null;
    }


}
