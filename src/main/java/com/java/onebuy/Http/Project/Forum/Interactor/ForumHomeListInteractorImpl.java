/*
 * Loads one page of the forum home list and passes it to a BaseRequestCallback. The constructor
 * builds the request once. getForum cancels the held Call, replaces it with a clone and enqueues
 * that clone, so repeated calls re-send the same page and only the newest request reaches the
 * callback. cancel stops the held request and clears api.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ForumHomeListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 论坛首页列表 实现类
 */
public class ForumHomeListInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ForumHomeListModel> call;

    public ForumHomeListInteractorImpl(String requestType, int page, int pageSize) {
        Debug.Munin("论坛首页:");
        // requestType must be a decimal integer string: "2" becomes 2, while "abc" or null makes
        // Integer.valueOf throw NumberFormatException here, before any request exists.
        call = api.getForumList(Integer.valueOf(requestType), page);
    }
    public void getForum(BaseRequestCallback<ForumHomeListModel> callback) {
        if (call != null) {
            call.cancel();
            // Storing the clone in the field is what lets the next getForum or cancel reach this
            // in-flight request.
            call = call.clone();
            call.enqueue(new Callback<ForumHomeListModel>() {
                @Override
                public void onResponse(Call<ForumHomeListModel> call,
                                       Response<ForumHomeListModel> response) {
                    // This checks the enqueued request itself, so a page superseded by a newer
                    // getForum is silently discarded.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // A null body, as Retrofit gives for a non-2xx reply, reports code 1
                        // without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ForumHomeListModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // Transport or conversion errors come here, not HTTP errors; the converted
                    // message is shown and then code 1 is reported.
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
