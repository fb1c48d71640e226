/*
 * Loads merchant home data for a from/to date range and delivers it to a BaseRequestCallback. The
 * constructor builds one Retrofit call. Each getMerchantHomeData replaces the stored call with a
 * clone and enqueues it, so the stored call is the one last sent. A body goes to onSuccess with
 * the fixed tag "carousel"; a missing body or a failure goes to onError(1).
 */
package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantInfoModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantHomeInteractorImpl{

    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    private Call<MerchantInfoModel> call;

    public MerchantHomeInteractorImpl(String fromDate, String toDate) {

        Debug.Munin("merchant home:");

        call = api.getMerchantInfoHomeData(fromDate,toDate);
    }

    public void getMerchantHomeData(final BaseRequestCallback<MerchantInfoModel> callback) {

        if (call != null) {

            // On a second invocation this cancels the request sent by the first, whose callbacks
            // then hit the isCanceled check and return without reporting.
            call.cancel();

            (call = call.clone())
                    .enqueue(new Callback<MerchantInfoModel>() {
                        @Override
                        public void onResponse(Call<MerchantInfoModel> call, Response<MerchantInfoModel> response) {
                            if (call.isCanceled())
                                return;
                            if (response.body() != null) {
                                callback.onSuccess(response.body(), "carousel");
                            } else {
                                callback.onError(1);
                            }
                        }

                        @Override
                        public void onFailure(Call<MerchantInfoModel> call, Throwable t) {
                            if (call.isCanceled())
                                return;
                            ResponseCode.Throwable error = ResponseCode.handleException(t);
                            callback.showTips(error.message);
                            callback.onError(1);
                        }
                    });
        }
    }

    public void cancel() {
        if (call != null)
            call.cancel();
        // Dropping api does not stop getMerchantHomeData, because the stored call still exists and
        // can be cloned and sent again.
        if (api != null)
            api = null;
    }


}
