/*
 * Fetches getProfile data as a ProfileModel with the constructor's token and hands it to a
 * BaseRequestCallback. The constructor prepares one call, and getProfile enqueues a clone of it.
 * The result goes to onSuccess with the body, or to onError(1) when the body is missing or the
 * request fails, with a showTips message first on failure. cancel stops the stored call and the
 * newest clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.ProfileModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileInteractorImpl {
    private String token;
    RetrofitApiManager api;
    private Call<ProfileModel> call;
    private Call<ProfileModel> pending;

    public ProfileInteractorImpl(String token) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("查看个人资料:");
        call = api.getProfile();
    }

    public void getProfile(final BaseRequestCallback<ProfileModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning yields a call that has not been run, so it can be enqueued even though the
            // stored call was just cancelled; each getProfile issues one request.
            pending = call.clone();
            pending.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "Look profile");
                    } else
                        callback.onError(1);
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable throwable) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable responseError = ResponseCode.handleException(throwable);
                    callback.showTips(responseError.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * After this, a clone that was in flight hits the isCanceled check and never reaches the
     * callback. The field call stays set.
     */
    public void cancel() {
        if (call != null)
            call.cancel();
        if (pending != null)
            pending.cancel();
        if (api != null) {
            api = null;
        }
    }
}
