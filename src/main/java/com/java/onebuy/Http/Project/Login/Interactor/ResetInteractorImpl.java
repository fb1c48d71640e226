/*
 * Resets a user's password from their cell number, new password and verification code, using the
 * header API. The RegisterPwdModel result goes to a BaseRequestCallback tagged "reset password".
 * The constructor prepares a template Call. getReset cancels it and enqueues a clone kept in
 * pending. cancel() stops both calls and clears api.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.RegisterPwdModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetInteractorImpl {
    private Call<RegisterPwdModel> call;
    private Call<RegisterPwdModel> pending;
    private String token;
    RetrofitApiManager api;

    public ResetInteractorImpl(String cell,String password,String code) {
        this.token=token;
        api= RetrofitManager.getHeaderApi();
        Debug.Munin("用户重设密码:");
        // The three strings go straight into the request, and the call is built once. Different
        // input needs a new instance.
        call= api.getReset(cell,password,code);
    }

    public void getReset(final BaseRequestCallback<RegisterPwdModel> callback) {
        if (call != null) {
            call.cancel();
            // A clone is needed because a Retrofit call cannot run twice. Cancelling the template
            // first keeps only the clone active.
            pending = call.clone();
            pending.enqueue(new Callback<RegisterPwdModel>() {
                @Override
                public void onResponse(Call<RegisterPwdModel> call, Response<RegisterPwdModel> response) {
                    // The call checked here is the clone Retrofit reports on. Once cancel() has
                    // run it is marked cancelled and the response is dropped.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "reset password");
                    } else {
                        // A null body, such as from an error status, is reported as onError(1)
                        // without tips.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<RegisterPwdModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    // The same code, 1, is used for network failures, after tips have been shown.
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * Each field is null-checked, so cancel() may come before getReset or more than once.
     */
    public void cancel() {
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
