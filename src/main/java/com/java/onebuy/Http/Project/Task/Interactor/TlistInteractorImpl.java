/*
 * Loads a task list page described by limit, mark, open_id, skip and wei through the token-free
 * API, and hands the TaskModel reply to a BaseRequestCallback. The constructor stores the same
 * five values in a TaskRequestModel and builds the request from them. getTask clones and enqueues
 * that request, and cancel stops the latest clone and the template.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Task.TaskRequestModel;
import com.java.onebuy.Http.Data.Response.Task.TaskModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TlistInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApi();
    private String token;
    private Call<TaskModel> call;
    private Call<TaskModel> pending;
    private TaskRequestModel model;

    public TlistInteractorImpl(String limit,String mark,String open_id,String skip,String wei) {
        Debug.Munin("任务列表:");
        model=new TaskRequestModel(limit,mark,open_id,skip,wei);
        call = api.getTlist(limit,mark,open_id,skip,wei);
    }

  public void getTask(final BaseRequestCallback<TaskModel> callback) {
      if (null != call) {
          call.cancel();
          pending = call.clone();
          // Each getTask sends the same page again because the parameters are fixed at
          // construction; another page needs a new instance.
          pending.enqueue(new Callback<TaskModel>() {
              @Override
              public void onResponse(Call<TaskModel> call, Response<TaskModel> response) {
                  if (call.isCanceled()) return;
                  if (response.body() != null) {
                      callback.onSuccess(response.body(), "task");
                  } else callback.onError(1);
              }

              @Override
              public void onFailure(Call<TaskModel> call, Throwable t) {
                  if (call.isCanceled()) return;
                  ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                  // The failure message goes to the String overload of onError rather than to
                  // showTips, so the caller receives onError twice: first the message, then the
                  // code 1.
                  callback.onError(throwable.message);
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
