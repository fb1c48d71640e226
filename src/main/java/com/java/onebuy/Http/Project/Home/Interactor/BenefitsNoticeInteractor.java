/*
 * Fetches the benefits notice without a user token and passes the BenefitsNoticeModel or an error
 * to a BaseRequestCallback. getBenefitsNotice() cancels the call in the field, replaces it with a
 * fresh clone and enqueues that. A repeat call therefore supersedes the earlier one, and cancel()
 * stops the current request.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Home.BenefitsNoticeModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BenefitsNoticeInteractor {
    RetrofitApiManager api;
    private Call<BenefitsNoticeModel> call;

    public BenefitsNoticeInteractor() {
        api = RetrofitManager.getApi();
        call = api.getBenefitsNotice();
    }

    public void getBenefitsNotice(final BaseRequestCallback<BenefitsNoticeModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit Call runs once, so each fetch needs a clone; keeping it in the field lets
            // cancel() reach it.
            call = call.clone();
            call.enqueue(new Callback<BenefitsNoticeModel>() {
                @Override
                public void onResponse(Call<BenefitsNoticeModel> call, Response<BenefitsNoticeModel> response) {
                    // A cancelled request returns silently.
                    if (call.isCanceled()) {
                        return;
                    }
                    // A null body, as with a non-2xx response, is reported as error 1.
                    if (null != response.body()) {
                        callback.onSuccess(response.body(), "banner hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BenefitsNoticeModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The failure is turned into a message for showTips, then error 1 follows.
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
