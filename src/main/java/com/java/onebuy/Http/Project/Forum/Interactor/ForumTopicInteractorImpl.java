/*
 * Loads one page of posts for a topic and delivers it to a BaseRequestCallback. The constructor
 * builds a template Call that is never sent itself. getForumTopic cancels the template, enqueues a
 * clone and keeps that clone in pending. cancel stops both the template and pending. Because the
 * template is what gets cancelled and cloned, a second getForumTopic leaves the first request
 * running, and only the newest one is held in pending.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumTopicModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 论坛首页话题 实现类
 */
public class ForumTopicInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ForumTopicModel> call;
    /**
     * Holds the last clone sent; cancel needs it because cancelling call does not reach a clone.
     */
    private Call<ForumTopicModel> pending;

    public ForumTopicInteractorImpl(String topic_id, int page, int pageSize) {
        Debug.Munin("论坛首页:话题");
        // topic_id must parse as an integer, so "7" gives 7, while null or non-numeric text throws
        // NumberFormatException here.
        call = api.getForumTopicList(Integer.valueOf(topic_id), page);
    }

    public void getForumTopic(BaseRequestCallback<ForumTopicModel> callback) {
        if (call != null) {
            // call is never enqueued itself, so this cancel only marks the template; the clone
            // made next starts uncanceled.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<ForumTopicModel>() {
                @Override
                public void onResponse(Call<ForumTopicModel> call,
                                       Response<ForumTopicModel> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, reports code 1 with no
                    // tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ForumTopicModel> call, Throwable t) {
                    // A request stopped by cancel() fails as canceled and is ignored instead of
                    // showing a tip.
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
        if (pending != null) {
            pending.cancel();
        }
        if (api != null) {
            api = null;
        }
    }
}
