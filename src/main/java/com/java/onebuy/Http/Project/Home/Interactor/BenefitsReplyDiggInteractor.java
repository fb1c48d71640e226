/*
 * Sends the getBenefitsReplyDigg request for a coupon id with the user token and reports the
 * BenefitsReplyDiggModel reply to a BaseRequestCallback. The stored call stays an unexecuted
 * template. getAddSupportReplyDigg() cancels the template, enqueues a clone and keeps the clone in
 * running. cancel() stops both.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.Fragments.BenefitsReplyDiggModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsReplyDiggInteractor {
    RetrofitApiManager api;
    private Call<BenefitsReplyDiggModel> call;
    /**
     * Holds the clone in flight, separate from the template so the template can be cloned again.
     */
    private Call<BenefitsReplyDiggModel> running;

    public BenefitsReplyDiggInteractor(String coupon_id) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        call = api.getBenefitsReplyDigg(coupon_id);
    }

    public void getAddSupportReplyDigg(final BaseRequestCallback<BenefitsReplyDiggModel> callback) {
        if (call != null) {
            call.cancel();
            // Cancelling the template does not affect the fresh clone, which runs normally.
            running = call.clone();
            running.enqueue(new Callback<BenefitsReplyDiggModel>() {
                @Override
                public void onResponse(Call<BenefitsReplyDiggModel> call, Response<BenefitsReplyDiggModel> response) {
                    // A cancelled clone returns silently, so nothing reaches the callback after
                    // cancel().
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "DrawModel  ");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsReplyDiggModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure becomes a user message for showTips, then error 1.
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
        if (null != running) {
            running.cancel();
        }
        if (null != api) api = null;
    }
}
