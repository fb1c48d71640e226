/*
 * Logs the user out through an API built from their token and reports the LoginOutModel to a
 * BaseRequestCallback tagged "login out". The constructor stores the token, obtains the API with
 * getsApiWithToken, and prepares the template Call. getLoginOutData cancels that template and
 * enqueues a clone kept in pending. cancel() later stops both calls.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.LoginOutModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginOutInteractorImpl {
    private Call<LoginOutModel> call;
    private Call<LoginOutModel> pending;
    private String token;
    RetrofitApiManager api;

    public LoginOutInteractorImpl(String token) {
        this.token=token;
        // The token is fixed when the API is created, so a different token needs a new instance.
        api= RetrofitManager.getsApiWithToken(this.token);
        Debug.Munin("登出:");
        call= api.getLoginOut();
    }

    public void getLoginOutData(final BaseRequestCallback<LoginOutModel> callback) {
        if (call != null) {
            call.cancel();
            // Retrofit rejects a second execution of the same call. The template is cancelled and
            // a fresh clone runs instead.
            pending = call.clone();
            pending.enqueue(new Callback<LoginOutModel>() {
                @Override
                public void onResponse(Call<LoginOutModel> call, Response<LoginOutModel> response) {
                    // A request cancelled through cancel() is dropped silently, with no success
                    // and no error.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "login out");
                    } else {
                        // A response without a body, such as a non-2xx status, is reported as
                        // onError(1) and no tip is shown.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<LoginOutModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Cancels the template call and the running one, and drops the api reference.
     */
    public void cancel() {
        // Every step is null-checked, so this may run before getLoginOutData or more than once.
        if (call != null) {
            call.cancel();
        }
        if (pending != null) {
            pending.cancel();
        }
        if (api !=null) {
            api =null;
        }
    }

}
