/*
 * Updates the forum background image. The constructor builds the update call for the given image
 * value, and getForum cancels the stored call, replaces it with a fresh clone and enqueues it. The
 * reply body goes to onSuccess, a missing body or a failure goes to onError(1), and cancel() stops
 * the stored call.
 */
package com.java.onebuy.Http.Project.Forum.Interactor;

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

public class CoverCallbackInteractorImpl {
    RetrofitApiManager api = RetrofitManager.getApiWithToken(PersonalInfo.TOKEN);
    private Call<AllModel> call;

    public CoverCallbackInteractorImpl(String img) {
        Debug.Munin(" 更新论坛背景图片:" + img);
        call = api.getCover(img);
    }

    public void getForum(final BaseRequestCallback<AllModel> callback) {
        if (call != null) {
            call.cancel();
            // Storing the clone back in call makes it the request that the next getForum or
            // cancel() stops.
            call = call.clone();
            call.enqueue(new Callback<AllModel>() {
                @Override
                public void onResponse(Call<AllModel> call, Response<AllModel> response) {
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "");
                    } else {
                        // Retrofit gives a null body for a non-2xx reply, so it is reported as
                        // error code 1 without a tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<AllModel> call, Throwable e) {
                    // A canceled request reaches onFailure; returning keeps the cancel silent.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable error = ResponseCode.handleException(e);
                    callback.showTips(error.message);
                    callback.onError(1);
                }
            });
        }
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
        // api is read only while building the call, so clearing it here does not stop a later
        // getForum from cloning the stored call.
        if (api != null) {
            api = null;
        }
    }
}
