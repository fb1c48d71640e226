/*
 * Loads forum posts for the personal center: the user's own posts, joined posts or favorite posts,
 * chosen by type when the instance is built. getForum cancels the template, enqueues a fresh clone
 * and keeps it in runningCall. It passes the body to the callback, or error code 1. cancel() stops
 * the clone and the template, and only type 0 uses userId.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.CenterPostModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterPostCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<CenterPostModel> call;
    /**
     * Holds the last enqueued clone so cancel() can stop the request actually in flight; the
     * template call is never sent.
     */
    private Call<CenterPostModel> runningCall;

    public CenterPostCallbackInteractorImpl(String userId, int page,int type) {
        Debug.Munin("论坛个人中心:");
        // 0: own posts, 2: joined posts, 3: favorite posts
        switch (type){
            // Types other than 0, 2 and 3 leave call null, and getForum then sends nothing and
            // never answers the callback; type 1, for example, makes no request.
            case 0:
                call = api.getCenterPost(userId, page);
                break;
            case 2:
                call = api.getJoinPost(page);
                break;
            case 3:
                call = api.getFavPost(page);
                break;

        }
    }

    public void getForum(final BaseRequestCallback<CenterPostModel> callback) {
        if (call != null) {
            call.cancel();
            // Each getForum overwrites runningCall with a new clone of the unchanged template, so
            // the same page is requested again.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<CenterPostModel>() {
                @Override
                public void onResponse(Call<CenterPostModel> call, Response<CenterPostModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it becomes error code
                        // 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CenterPostModel> call, Throwable e) {
                    // cancel() makes the request fail; returning here keeps that from showing a
                    // tip.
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
        // Stopping runningCall is what aborts a request in flight; the template itself is never
        // enqueued.
        if (runningCall != null) {
            runningCall.cancel();
        }
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
