/*
 * Loads a user's list of forum entries for the personal center, either the followed list or a
 * search, chosen by type in the constructor. getForum cancels the template call and any earlier
 * clone, then enqueues a new clone and keeps it in running. cancel() stops both, and the token is
 * read when the instance is built.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterFollowCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ForumListModel> call;
    /**
     * The clone currently in flight; each getForum replaces it only after canceling the previous
     * one.
     */
    private Call<ForumListModel> running;

    public CenterFollowCallbackInteractorImpl(String userId, int page,int type) {
        Debug.Munin("论坛个人中心关注:");
        // 1: followed list, 3: search
        switch (type){
            // Any other type leaves call null, so getForum sends nothing and never invokes the
            // callback; type 2, for example, makes no request.
            case 1:
                call = api.getCenterFollow(userId, page);
                break;
            case 3:
                call = api.getSearch("1",userId, page);
                break;
        }
    }

    public void getForum(final BaseRequestCallback<ForumListModel> callback) {
        if (call != null) {
            call.cancel();
            // The earlier request is stopped before the newer one is sent, so it is not left
            // running with no field holding it.
            if (running != null) {
                running.cancel();
            }
            running = call.clone();
            running.enqueue(new Callback<ForumListModel>() {
                @Override
                public void onResponse(Call<ForumListModel> call, Response<ForumListModel> response) {
                    // Retrofit gives a null body for a non-2xx reply, so it is reported as error
                    // code 1.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ForumListModel> call, Throwable e) {
                    // Cancellation comes back as a failure; it is ignored so no tip is shown.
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
