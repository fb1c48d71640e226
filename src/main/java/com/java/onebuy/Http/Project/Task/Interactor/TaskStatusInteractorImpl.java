/*
 * Queries a user's task status for an openid and a qid through a token-bound API, and passes the
 * TaskStatusModel reply to a BaseRequestCallback. The constructor logs a label and builds the
 * request. getTask enqueues a clone and maps the outcome to onSuccess tagged "task", or to
 * onError(1) after a null body or a failure. cancel stops both calls and clears the API.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import android.app.Activity;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskStatusModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskStatusInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Activity activity;
    private Call<TaskStatusModel> call;
    private Call<TaskStatusModel> pending;

    public TaskStatusInteractorImpl(String token,String openid,String qid) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("获取个人任务状态:");
        call = api.getTstatus(openid,qid);
    }

    public void getTask(final BaseRequestCallback<TaskStatusModel> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            // enqueue returns at once. The result arrives later through this anonymous callback,
            // which keeps a reference to the caller's callback until then.
            pending.enqueue(new Callback<TaskStatusModel>() {
                @Override
                public void onResponse(Call<TaskStatusModel> call, Response<TaskStatusModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }
                @Override
                public void onFailure(Call<TaskStatusModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // On a failure the caller gets two signals in order: showTips with the message
                    // from ResponseCode, then onError(1).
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
