/*
 * Loads one coupon's detail with the user token and hands the BenefitsDetailModel or an error to a
 * BaseRequestCallback. The constructor builds the call for the coupon id. getBenefitsDetail()
 * cancels whatever the field holds, replaces it with a fresh clone and enqueues that. Calling it
 * again therefore abandons the earlier request, and cancel() stops the current one.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsDetailModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsDetailInteractor {
    RetrofitApiManager api;
    private Call<BenefitsDetailModel> call;

    public BenefitsDetailInteractor(String coupon_id) {
        api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
        call = api.getBenefitsDetail(coupon_id);
    }

    public void getBenefitsDetail(final BaseRequestCallback<BenefitsDetailModel> callback) {
        if (call != null) {
            call.cancel();
            // The field now points at the enqueued clone, which lets cancel() reach the running
            // request; a new clone is needed because a Call runs only once.
            call = call.clone();
            call.enqueue(new Callback<BenefitsDetailModel>() {
                @Override
                public void onResponse(Call<BenefitsDetailModel> call, Response<BenefitsDetailModel> response) {
                    // A cancelled request returns without any callback, so a caller that has torn
                    // down hears nothing.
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
                public void onFailure(Call<BenefitsDetailModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure is turned into a message for showTips before error 1 is
                    // reported.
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
