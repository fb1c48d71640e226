/*
 * Posts a reply text to a coupon with the user token and reports the BenefitsReplyModel result to
 * a BaseRequestCallback. getAddBenefitsReply() cancels the call in the field, swaps in a fresh
 * clone and enqueues it. Calling it again cancels an earlier post still in flight, and cancel()
 * stops the current one.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsReplyInteractor {
    RetrofitApiManager api;
    private Call<BenefitsReplyModel> call;

    public BenefitsReplyInteractor(String coupon_id,String content) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        call = api.addBenefitsReply(coupon_id, content);
    }

    public void getAddBenefitsReply(final BaseRequestCallback<BenefitsReplyModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit Call runs once, so each post uses a clone; storing it in the field lets
            // cancel() reach it.
            call = call.clone();
            call.enqueue(new Callback<BenefitsReplyModel>() {
                @Override
                public void onResponse(Call<BenefitsReplyModel> call, Response<BenefitsReplyModel> response) {
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsReplyModel> call, Throwable t) {
                    // Cancellation shows up as a failure and is dropped without a tip.
                    if (call.isCanceled()) {
                        return;
                    }
                    // ResponseCode turns other failures into a message shown before error 1.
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
