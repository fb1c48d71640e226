/*
 * Fetches share-task records for an id and a position through a token-bound API and reports the
 * TaskSharesModel reply to a BaseRequestCallback. Construction only prepares the request; nothing
 * goes out until getTask clones and enqueues it. Success reaches onSuccess with the tag "task". A
 * null body or a network failure reaches onError(1), and cancel silences a running clone.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.TaskSharesModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskSharesInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Call<TaskSharesModel> call;
    /**
     * Reassigned by each getTask, so with overlapping calls only the newest clone can be
     * cancelled, and earlier ones may still report back.
     */
    private Call<TaskSharesModel> pending;

    public TaskSharesInteractorImpl(String token,String id,String position) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(token);
        Debug.Munin("分享任务记录:");
        call = api.getTshares(id,position);
    }

    public void getTask(final BaseRequestCallback<TaskSharesModel> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<TaskSharesModel>() {
                @Override
                public void onResponse(Call<TaskSharesModel> call, Response<TaskSharesModel> response) {
                    // Without this check, a cancelled clone would surface as a failure and show a
                    // tip.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }

                @Override
                public void onFailure(Call<TaskSharesModel> call, Throwable t) {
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
