/*
 * Follows or unfollows one star with an authenticated request and reports the StarFollowModel
 * reply to a BaseRequestCallback. The constructor picks the endpoint from the flag and builds the
 * request once. getStarFollow cancels what call holds, replaces it with a clone and enqueues that
 * clone, so call always names the latest request. Cancelled requests report nothing, and a null
 * body or a failure gives onError(1).
 */
package com.java.onebuy.Http.Project.Star.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Star.StarFollowModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarFollowInteractor {
    RetrofitApiManager api = RetrofitManager.getsApiWithToken(PersonalInfo.TOKEN);
    private Call<StarFollowModel> call;
    /**
     * Read only in the constructor, to choose the endpoint.
     */
    private boolean flag;

    public StarFollowInteractor(String id, boolean flag) {
        this.flag = flag;
        // true builds addStarFollow and false builds cancelStarFollow, so one instance only ever
        // follows or only ever unfollows the star.
        if (this.flag) {
            call = api.addStarFollow(id);
        } else {
            call = api.cancelStarFollow(id);
        }
    }

    public void getStarFollow(final BaseRequestCallback<StarFollowModel> callback) {
        if (call != null) {
            // A repeat call cancels the previous send before a new clone replaces it in call, so
            // only the latest request can report back.
            call.cancel();
            // The clone is needed because a Retrofit Call executes at most once.
            call = call.clone();
            Call<StarFollowModel> infoCall = call;
            infoCall.enqueue(new Callback<StarFollowModel>() {
                @Override
                public void onResponse(Call<StarFollowModel> call, Response<StarFollowModel> response) {
                    // call is the callback parameter naming the finished clone, which shadows the
                    // field.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Retrofit leaves the body null on non-2xx replies, so such a reply becomes
                    // onError(1) with no tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "StarMsgModel hit");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<StarFollowModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable ex = ResponseCode.handleException(t);
                    callback.showTips(ex.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            // call always holds the last clone, so this reaches the request in flight.
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
