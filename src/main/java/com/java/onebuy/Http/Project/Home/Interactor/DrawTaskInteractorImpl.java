/*
 * Claims the reward of one daily task whose id is bound in the constructor. The call field holds
 * the template at first and then each clone that is sent. Because of that, getMes cancels the
 * previous fetch's request before sending its copy, and cancel() reaches the newest one.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.AllModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawTaskInteractorImpl {
    RetrofitApiManager api;
    private String token;
    /**
     * Holds the template until the first getMes, then the clone most recently sent.
     */
    private Call<AllModel> call;

    public DrawTaskInteractorImpl(String id) {
        api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
        Debug.Munin("每日任务领取:");
        // The task id is fixed here; claiming another task needs a new instance.
        call = api.getDrawTask(id);
    }

    /**
     * 领取每日任务
     *
     * @param callback
     */
    public void getMes(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Example: the first getMes cancels template T and stores and sends C1. A second
            // getMes cancels C1 and sends C2. C1's callbacks find isCanceled and return, so the
            // callback fires only for C2.
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call,final Response<AllModel> response) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // A non-null body goes to onSuccess tagged "draw task"; a null one reports
                    // error code 1.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "draw task");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable t) {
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
     * Cancels the latest call and drops the api.
     */
    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
    }

}
