/*
 * Loads the basic profile data of a forum user's personal center, with the token read when the
 * instance is built. getForum cancels the stored call, replaces it with a fresh clone and enqueues
 * that clone, so a second getForum aborts the first. cancel() stops whichever request is in
 * flight.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Forum.CenterDataModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;
import com.java.onebuy.PersonInfo.PersonalInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterDataCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<CenterDataModel> call;

    public CenterDataCallbackInteractorImpl(String userId) {
        Debug.Munin("论坛个人中心基本数据:");
        // Built once from userId; getForum runs a fresh clone and keeps it as the current call.
        call = api.getCenterData(userId);
    }

    public void getForum(final BaseRequestCallback<CenterDataModel> callback) {
        if (call != null) {
            call.cancel();
            call = call.clone();
            call.enqueue(new Callback<CenterDataModel>() {
                @Override
                public void onResponse(Call<CenterDataModel> call, Response<CenterDataModel> response) {
                    // A request canceled after its reply arrived is dropped, so an aborted request
                    // never calls onSuccess or onError.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it becomes error code
                        // 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CenterDataModel> call, Throwable e) {
                    // Canceling surfaces as a failure; returning here keeps the cancel from
                    // showing a tip.
                    if (call.isCanceled()) {
                        return;
                    }
                    // handleException maps the throwable to a message, which is shown before
                    // onError(1) is reported.
                    ResponseCode.Throwable error = ResponseCode.handleException(e);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Clearing api does not touch the stored call, which getForum still clones if it is called
     * again.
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
