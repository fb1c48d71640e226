/*
 * Starts a task for an openid and a qid with an API bound to the given token, and reports the
 * TaskStartModel reply to a BaseRequestCallback. The constructor fixes every request parameter, so
 * a different openid or qid needs a new instance. getTask only resends clones of that same
 * request. cancel stops the latest clone and releases the API.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskStartModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskStartInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Call<TaskStartModel> call;
    private Call<TaskStartModel> pending;

    public TaskStartInteractorImpl(String token,String openid,String qid) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("公众号关注任务 开始任务:");
        call = api.getTstart(openid,qid);
    }

    public void getTask(final BaseRequestCallback<TaskStartModel> callback) {
        if (null != call) {
            call.cancel();
            // Only the clone is executed. Since Retrofit allows one execution per Call, calling
            // getTask twice issues two separate requests with identical parameters.
            pending = call.clone();
            pending.enqueue(new Callback<TaskStartModel>() {
                @Override
                public void onResponse(Call<TaskStartModel> call, Response<TaskStartModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }
                @Override
                public void onFailure(Call<TaskStartModel> call, Throwable t) {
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
            // cancel may be called more than once: each step is null-guarded, and cancelling a
            // Call twice is allowed.
            api = null;
        }
    }
}
