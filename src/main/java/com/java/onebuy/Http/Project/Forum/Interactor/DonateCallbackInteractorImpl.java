/*
 * Sends a donation for a forum post, built from the forum id, vote, reason text and type strings
 * exactly as given. getForum cancels the template, enqueues a fresh clone kept in running and
 * reports the body or error code 1. Both callbacks return silently when the request was canceled,
 * and cancel() stops the template and the clone.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonateCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    private Call<AllModel> running;

    public DonateCallbackInteractorImpl(String forumId, String vote, String resson, String type) {
        Debug.Munin("打赏帖子:");
        // All four strings go to getDonate unchanged; no parsing or checking happens here.
        call = api.getDonate(forumId, vote, resson, type);
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            running = call.clone();
            running.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    // Checked here as well as in onFailure, so a request canceled after its reply
                    // arrived never reaches onSuccess or onError.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it becomes error code
                        // 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException turns the throwable into a message, which is shown before
                    // onError(1) is reported.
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
        // running holds the request actually sent, so canceling it is what aborts a donation still
        // in flight.
        if (running != null) {
            running.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
