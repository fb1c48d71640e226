/*
 * Sends a profile update of nickname, gender, birthday, intro and areasearch with the given token.
 * The constructor binds the five values into one Retrofit call. getUpProfile cancels that template
 * and enqueues a clone, so repeated calls resend the same values. A non-null body goes to
 * onSuccess tagged "up profile", and a null body or a failure goes to onError(1). cancel() stops
 * the template and the clone.
 */
package com.java.onebuy.Http.Project.PersonCenter.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Person.UpProfileModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 更新个人资料
 */
public class UpProfileInteractorImpl {

    RetrofitApiManager api;

    private String token;

    private Call<UpProfileModel> call;
    private Call<UpProfileModel> pending;

    public UpProfileInteractorImpl(String token, String nickname, String gender, String birthday, String intro, String areasearch) {
        this.token = token;
        api = RetrofitManager.getApiWithToken(this.token);
        Debug.Munin("更新个人资料:");
        // All five strings are passed as given, with no checks made here.
        call = api.getUpProfile(nickname, gender, birthday, intro, areasearch);
    }

    public void getUpProfile(final BaseRequestCallback<UpProfileModel> callback) {
        if (call != null) {
            call.cancel();
            pending = call.clone();
            pending.enqueue(new Callback<UpProfileModel>() {
                @Override
                public void onResponse(Call<UpProfileModel> call, Response<UpProfileModel> response) {
                    // The call parameter is the clone; once cancel() has run, its outcome is
                    // dropped here and in onFailure.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "up profile");
                    } else {
                        // A null body, as Retrofit gives for non-2xx responses, is reported as
                        // onError(1).
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<UpProfileModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable throwable = ResponseCode.handleException(t);
                    callback.showTips(throwable.message);
                    callback.onError(1);
                }
            });
        }
    }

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
