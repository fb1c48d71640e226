/*
 * Fetches merchant data-center data for one date, page, row count and byapp value, and reports the
 * result to a BaseRequestCallback. The constructor only builds the Retrofit request.
 * getDataCenterData sends a clone of that request each time and keeps the clone in running, so
 * cancel() can reach both the unsent template and the latest request sent. A null body and a
 * transport failure both end in onError(1); the failure path first shows a tip from ResponseCode.
 */
package com.java.onebuy.Http.Project.Merchant.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Merchant.MerchantDataCenterModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantDataCenterInteractor {

    private Call<MerchantDataCenterModel> call;

    private Call<MerchantDataCenterModel> running;

    /**
     * Initialised before the constructor body runs, so the constructor can use it;
     * PersonalInfo.TOKEN is read once here, and this instance keeps the token it was created with.
     */
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);

    public MerchantDataCenterInteractor(String date, String page, String rows, String byapp) {

        Debug.Munin("merchant data center:");

        call = api
                .getMerchantDataCenterData(date, page, rows,byapp);
    }

    public void getDataCenterData(final BaseRequestCallback<MerchantDataCenterModel> callback) {

        if (call != null) {

            call.cancel();

            // Cancelling the template just above does not touch clones already sent, and clone()
            // gives a fresh call that can be enqueued even though the template is cancelled.
            running = call.clone();
            running
                    .enqueue(new Callback<MerchantDataCenterModel>() {
                        @Override
                        public void onResponse(Call<MerchantDataCenterModel> call, Response<MerchantDataCenterModel> response) {
                            if (call.isCanceled())
                                return;
                            if (response.body() != null) {
                                callback.onSuccess(response.body(), "carousel");
                            } else {
                                callback.onError(1);
                            }
                        }

                        @Override
                        public void onFailure(Call<MerchantDataCenterModel> call, Throwable t) {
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
        if (running != null)
            running.cancel();
        if (api != null)
            api = null;
    }


}
