/*
 * Sends a follow or unfollow request for one id and reports the result to a BaseRequestCallback.
 * The constructor picks the endpoint from markFollow and keeps the unsent Call. getForum cancels
 * that call, clones it, stores the clone back in the same field and enqueues it. cancel stops
 * whatever the field holds and drops the api reference. Because the field points at the latest
 * clone, a second getForum cancels the request still in flight from the first, and that request's
 * callbacks then return early.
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

/**
 * 关注某人 实现类
 */
public class FollowerCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;

    public FollowerCallbackInteractorImpl(String topic_id, boolean markFollow) {
        Debug.Munin("关注某人:");
        // true selects getForumFollow and false selects getForumCancelFollow; both are sent with
        // the same topic_id.
        if (markFollow) {
            call = api.getForumFollow(topic_id);
        } else {
            call = api.getForumCancelFollow(topic_id);
        }

    }

    public void getForum(BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // A Call can be enqueued only once, so the clone is what goes out. A clone starts
            // uncanceled, so this also works after cancel() or after an earlier send.
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call,
                                       Response<AllModel> response) {
                    // This call is the request that was enqueued, not the field, so a request
                    // superseded by a later getForum is dropped here instead of reaching the
                    // callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit leaves body() null for a non-2xx reply, so an HTTP error ends
                        // here with code 1 and no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The tip from the converted throwable is shown before onError, and both paths
                    // report the same code 1.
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
        if (api != null) {
            api = null;
        }
    }
}
