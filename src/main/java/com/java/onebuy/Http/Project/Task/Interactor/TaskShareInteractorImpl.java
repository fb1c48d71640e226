/*
 * Requests share data for an id and a position with an API bound to the given token, and passes
 * the TaskShareModel reply to a BaseRequestCallback tagged "task". The request is built once in
 * the constructor and is never sent itself. getTask clones and enqueues it. cancel cancels the
 * template and the most recent clone, then drops the API reference.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskShareModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskShareInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Call<TaskShareModel> call;
    private Call<TaskShareModel> pending;

    public TaskShareInteractorImpl(String token,String id,String position) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("获取分享链接:");
        call = api.getTshare(id,position);
    }

    public void getTask(final BaseRequestCallback<TaskShareModel> callback) {
        if (null != call) {
            // Cancelling the unsent template has no network effect. The clone made next starts
            // uncancelled, so the request still runs.
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<TaskShareModel>() {
                @Override
                public void onResponse(Call<TaskShareModel> call, Response<TaskShareModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }

                @Override
                public void onFailure(Call<TaskShareModel> call, Throwable t) {
                    // Each failure path reports onError(1) exactly once, after the tip, unless the
                    // call was cancelled.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }

            });
        }
    }
    public void cancel() {
        if (null != call) {
            call.cancel();
        }
        if (null != pending) {
            pending.cancel();
        }
        if (null != api) {
            api = null;
        }
    }
}
