/*
 * Loads the donation details of one forum post. getForum leaves the template untouched, cancels
 * the clone still running from a previous call and enqueues a new clone in its place, so repeated
 * calls keep only the newest request alive. The body or error code 1 goes to the callback, and
 * cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.FDonateModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FDonateCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<FDonateModel> call;
    private Call<FDonateModel> running;

    public FDonateCallbackInteractorImpl(String forumId) {
        Debug.Munin("获取打赏详情:");
        call = api.getForumDonate(forumId);
    }

    public void getForum(final BaseRequestCallback<FDonateModel> callback) {
        if (call != null) {
            // The previous clone is stopped before running is overwritten; otherwise it would keep
            // going with no field left to cancel it.
            if (running != null) {
                running.cancel();
            }
            // Cloning the unexecuted template gives a new request for the same forum id each time.
            running = call.clone();
            running.enqueue(new Callback<FDonateModel>() {
                @Override
                public void onResponse(Call<FDonateModel> call, Response<FDonateModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it is reported as
                        // error code 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<FDonateModel> call, Throwable e) {
                    // A canceled clone reports a failure; returning keeps a refresh or cancel()
                    // from showing a tip.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(e);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
