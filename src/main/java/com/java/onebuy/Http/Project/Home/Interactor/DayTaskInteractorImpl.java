/*
 * Fetches the daily task list using the value of PersonalInfo.TOKEN read at construction. The
 * constructor creates a template call. getMes cancels it, enqueues a clone kept in pending and
 * reports either the body or error code 1. cancel() stops the template and the latest clone and
 * drops the api.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Home.DayTaskModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayTaskInteractorImpl {
    RetrofitApiManager api;
    private String token;
    private Call<DayTaskModel> call;
    /**
     * Holds the clone sent last; a repeat getMes overwrites it and leaves the earlier request
     * running.
     */
    private Call<DayTaskModel> pending;

    public DayTaskInteractorImpl() {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("每日任务:");
        call = api.getDayTask();
    }

    /**
     * 获取每日任务
     *
     * @param callback
     */
    public void getMes(final BaseRequestCallback<DayTaskModel> callback) {
        if (call != null) {
            call.cancel();
            // A clone is needed because the template was never sent and a call can be sent only
            // once.
            pending = call.clone();
            pending.enqueue(new Callback<DayTaskModel>() {
                @Override
                public void onResponse(Call<DayTaskModel> call,final Response<DayTaskModel> response) {
                    // This path has no isCanceled check, so the body is delivered whenever a
                    // response arrives; a null body maps to onError(1).
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "daytask");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<DayTaskModel> call, Throwable t) {
                    // Only failures of cancelled requests are silenced here.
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


    /**
     * Cancels the template and the latest sent request, and drops the api reference.
     */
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
