/*
 * Fetches a page of the merchant's plan list for a platform and passes the result to a
 * BaseRequestCallback. The call is built once in the constructor, using the token read when the
 * object was created. Each getMerchantPlanListData cancels the stored call, enqueues a clone and
 * stores that clone. Retrofit delivers a response with a null body, such as one with a non-success
 * HTTP status, to onResponse. That path maps it to onError(1), the same code used for network
 * failures.
 */
package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantPlanListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantPlanTaskInteractorImpl {

    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    private Call<MerchantPlanListModel> call;

    public MerchantPlanTaskInteractorImpl(String platform,String page, String rows) {

        Debug.Munin("merchant task list:");

        call = api.getMerchantPlanListData(platform,page,rows);
    }

    public void getMerchantPlanListData(final BaseRequestCallback<MerchantPlanListModel> callback) {

        if (call != null){

            // For example, with two quick invocations, the second cancels the first clone here, so
            // only the second request reports to the callback.
            call.cancel();

            // Each call to getMerchantPlanListData enqueues a new clone, kept as the stored call
            // so that cancel() reaches the request in flight.
            call = call.clone();
            call.enqueue(new Callback<MerchantPlanListModel>() {
                        @Override
                        public void onResponse(Call<MerchantPlanListModel> call, Response<MerchantPlanListModel> response) {
                            // Skips reporting for a request cancelled by cancel() or by a newer
                            // invocation.
                            if (call.isCanceled()) return;
                            if (response.body() != null){
                                callback.onSuccess(response.body(), "carousel");
                            }else{
                                callback.onError(1);
                            }
                        }
                        @Override
                        public void onFailure(Call<MerchantPlanListModel> call, Throwable t) {
                            if (call.isCanceled()) return;
                            ResponseCode.Throwable error = ResponseCode.handleException(t);
                            callback.showTips(error.message);
                            callback.onError(1);
                        }
                    });
        }
    }

    /**
     * Cancels the most recently enqueued clone, which is kept as the stored Call.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
        if (api != null)
            api = null;
    }




}
