/*
 * Sends a reply request built from post_id, parent_id and content, and reports the
 * ForumReplymModel to a BaseRequestCallback. The constructor builds that request once as a
 * template. getForum cancels the template, enqueues a clone kept in sentCall, and cancel stops
 * both. Each getForum sends the same reply request again.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumReplymModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 添加回帖 实现类
 */
public class ReplyCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ForumReplymModel> call;
    /**
     * This is the clone actually on the network; only the latest one is kept.
     */
    private Call<ForumReplymModel> sentCall;

    public ReplyCallbackInteractorImpl(String post_id, String parent_id, String content) {
        Debug.Munin( "添加回帖:");
        // All three values are fixed here, so sending different text needs a new instance.
        call = api.getAddReoly(post_id,parent_id,content);
    }

    public void getForum(BaseRequestCallback<ForumReplymModel> callback) {
        if (call != null) {
            call.cancel();
            // A fresh clone is needed because a Call can be enqueued only once; cancelling the
            // template just before does not affect the clone.
            sentCall = call.clone();
            sentCall.enqueue(new Callback<ForumReplymModel>() {
                @Override
                public void onResponse(Call<ForumReplymModel> call,
                                       Response<ForumReplymModel> response) {
                    // A null body, as for a non-2xx reply, gives code 1 with no tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ForumReplymModel> call, Throwable t) {
                    // Cancellation through cancel() ends here quietly instead of showing an error.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (sentCall != null) {
            sentCall.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
