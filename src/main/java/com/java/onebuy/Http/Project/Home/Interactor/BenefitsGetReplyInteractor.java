/*
 * Fetches one page of replies for a coupon with the user token and passes the
 * BenefitsGetReplyModel or an error to a BaseRequestCallback. getBenefitsReply() cancels the call
 * held in the field, replaces it with a fresh clone and enqueues it. Calling it again abandons the
 * earlier page request. cancel() stops whatever the field holds.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsGetReplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsGetReplyInteractor {
    RetrofitApiManager api;
    private Call<BenefitsGetReplyModel> call;

    public BenefitsGetReplyInteractor(String page, String coupon_id) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        // The API takes the coupon id first and the page second, the reverse of this constructor's
        // parameter order.
        call = api.getBenefitsReply( coupon_id, page);
    }

    public void getBenefitsReply(final BaseRequestCallback<BenefitsGetReplyModel> callback) {
        if (call != null) {
            call.cancel();
            // The enqueued clone is kept in the field so that cancel() stops the running request.
            call = call.clone();
            call.enqueue(new Callback<BenefitsGetReplyModel>() {
                @Override
                public void onResponse(Call<BenefitsGetReplyModel> call, Response<BenefitsGetReplyModel> response) {
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsGetReplyModel> call, Throwable t) {
                    // Cancellation arrives as a failure; it is dropped here so no tip appears for
                    // a request this code stopped.
                    if (call.isCanceled()) return;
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
