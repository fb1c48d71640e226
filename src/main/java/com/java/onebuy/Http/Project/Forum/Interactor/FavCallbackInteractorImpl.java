/*
 * Adds a forum post to favorites or removes it, chosen once by isFav in the constructor, so the
 * instance only repeats that one action. getForum cancels the template, enqueues a fresh clone
 * kept in pending and passes the body or error code 1 to the callback. cancel() stops both.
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

public class FavCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;
    private Call<AllModel> pending;

    public FavCallbackInteractorImpl(String forumId, boolean isFav) {
        Debug.Munin("收藏帖子:");
        // true builds the favorite call and false the cancel-favorite call; switching the action
        // needs a new instance.
        if (isFav) {
            call = api.getForumFav(forumId);
        } else {
            call = api.getForumCancelFav(forumId);
        }
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Each getForum sends a new clone of the same template; pending keeps only the latest
            // one for cancel().
            pending = call.clone();
            pending.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it becomes error code
                        // 1 with no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    // cancel() surfaces as a failure here; returning keeps it from showing a tip
                    // or reporting an error.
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
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
