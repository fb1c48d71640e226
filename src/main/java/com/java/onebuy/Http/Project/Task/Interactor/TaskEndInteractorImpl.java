/*
 * Sends a task submission carrying an amount and a qid through an API bound to the caller's token,
 * and hands the decoded TaskEndModel to a BaseRequestCallback. The constructor builds the request
 * once. getTask enqueues a clone of it, so each call runs a new exchange. cancel stops the
 * template and the latest clone.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskEndModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskEndInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Call<TaskEndModel> call;
    private Call<TaskEndModel> pending;

    public TaskEndInteractorImpl(String token,String amount,String qid) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("公众号提交任务:");
        call = api.getTend(amount,qid);
    }

    public void getTask(final BaseRequestCallback<TaskEndModel> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<TaskEndModel>() {
                @Override
                public void onResponse(Call<TaskEndModel> call, Response<TaskEndModel> response) {
                    // The parameter shadows the field and refers to the running clone. Once
                    // cancel() has cancelled it, Retrofit still reports back, and this return
                    // keeps the caller's callback silent.
                    if (call.isCanceled()) return;
                    // Retrofit leaves the body null for a non-2xx status, so such replies also end
                    // in onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }
                @Override
                public void onFailure(Call<TaskEndModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable= ResponseCode.handleException(t);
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
