/*
 * Posts a task request with qid, discount and position under the token read from
 * PersonalInfo.TOKEN when the instance is built, and reports the RestPostModel reply to a
 * BaseRequestCallback. getTask may be called repeatedly because it clones the constructor's
 * template call each time. cancel suppresses any later callback from the most recent clone and
 * drops the API reference.
 */
package com.java.onebuy.Http.Project.Task.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Task.RestPostModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TaskPostInteractorImpl {
    RetrofitApiManager api ;
    private String token;
    private Call<RestPostModel> call;
    private Call<RestPostModel> pending;

    public TaskPostInteractorImpl(String qid,String discount,String position) {
        this.token = token;
        // The token comes from PersonalInfo.TOKEN at construction time rather than from a
        // constructor argument.
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("注册任务:");
        call = api.getRpost(qid,discount,position);
    }

    public void getTask(final BaseRequestCallback<RestPostModel> callback) {
        if (null != call) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<RestPostModel>() {
                @Override
                public void onResponse(Call<RestPostModel> call, Response<RestPostModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "task");
                    } else callback.onError(1);
                }
                @Override
                public void onFailure(Call<RestPostModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    // ResponseCode.handleException turns the failure into a message, which is
                    // shown as a tip before the generic error code 1 is reported.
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
