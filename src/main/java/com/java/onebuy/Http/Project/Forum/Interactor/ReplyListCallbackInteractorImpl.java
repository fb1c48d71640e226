/*
 * Loads one page of replies for a post and delivers the ReplyListModel to a BaseRequestCallback.
 * The constructor builds a template request from page, pageSize and post_id, all passed as
 * strings. getForum cancels the template and enqueues a clone kept in runningCall. cancel stops
 * runningCall first, then the template. The page is fixed in the template, so moving to another
 * page takes a new instance.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.ReplyListModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 回帖列表 实现类
 */
public class ReplyListCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<ReplyListModel> call;
    private Call<ReplyListModel> runningCall;

    public ReplyListCallbackInteractorImpl(String page, String pageSize, String post_id) {
        Debug.Munin( "回帖列表:");
        call = api.getReplyList(page,pageSize,post_id);
    }

    public void getForum(BaseRequestCallback<ReplyListModel> callback) {
        if (call != null) {
            call.cancel();
            // runningCall keeps only the newest clone; a clone started by an earlier getForum is
            // no longer referenced and keeps running.
            runningCall = call.clone();
            runningCall.enqueue(new Callback<ReplyListModel>() {
                @Override
                public void onResponse(Call<ReplyListModel> call,
                                       Response<ReplyListModel> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, reports code 1 without a
                    // tip.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<ReplyListModel> call, Throwable t) {
                    // A request stopped by cancel() is dropped here, so no tip or error follows a
                    // cancel.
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
        // Cancelling the clone is what stops the network work; the template was never sent.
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
