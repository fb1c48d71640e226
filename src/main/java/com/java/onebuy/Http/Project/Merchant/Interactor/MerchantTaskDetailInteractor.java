/*
 * Fetches one page of detail records for a campaign between begin and end dates, with an
 * exportdate argument, and reports the result to a BaseRequestCallback. Only one Retrofit call
 * object is kept. The constructor builds it, and each getMerchantTaskDetailData cancels it, swaps
 * in a clone and enqueues that clone. Nothing is sent until getMerchantTaskDetailData is called
 * after construction.
 */
package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantTaskDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantTaskDetailInteractor {

    private Call<MerchantTaskDetailModel> call;

    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    public MerchantTaskDetailInteractor(String campaignUrl, String begin, String end, String page, String rows, String exportdate) {

        Debug.Munin("merchant task detail:");

        call = api.getMerchantTaskDetailData(campaignUrl,begin,end,page,rows,exportdate);
    }

    public void getMerchantTaskDetailData(final BaseRequestCallback<MerchantTaskDetailModel> callback) {

        if (call != null) {

            call.cancel();

            // Assigning the clone back before enqueue means a later invocation or cancel() acts on
            // this in-flight request rather than on the unsent template.
            call = call.clone();
            call
                    .enqueue(new Callback<MerchantTaskDetailModel>() {
                        @Override
                        public void onResponse(Call<MerchantTaskDetailModel> call, Response<MerchantTaskDetailModel> response) {
                            if (call.isCanceled()) {
                                return;
                            }
                            if (response.body() != null) {
                                // onSuccess receives the fixed tag "carousel" whatever the
                                // endpoint, so a callback shared between interactors cannot tell
                                // them apart by tag.
                                callback.onSuccess(response.body(), "carousel");
                            } else {
                                callback.onError(1);
                            }
                        }
                        @Override
                        public void onFailure(Call<MerchantTaskDetailModel> call, Throwable t) {
                            if (call.isCanceled()) {
                                return;
                            }
                            ResponseCode.Throwable error = ResponseCode.handleException(t);
                            callback.showTips(error.message);
                            callback.onError(1);
                        }
                    });
        }
    }

    /**
     * Cancels the stored call, which is the clone most recently enqueued.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
        // Nulling api has no effect on the stored call, which was built from it in the
        // constructor.
        if (api != null)
            api = null;
    }



}
