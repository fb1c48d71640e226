/*
 * Checks a token for third-party login through the plain API and passes the OtherLoginModel to a
 * BaseRequestCallback tagged "other_login". The constructor prepares a template Call without
 * logging. getLoginToken cancels the template and enqueues a clone held in pending. cancel() stops
 * both calls and clears api.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Http.Data.Response.Login.OtherLoginModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherLoginInteractorImpl {
    private Call<OtherLoginModel> call;
    private Call<OtherLoginModel> pending;
    RetrofitApiManager api;

    public OtherLoginInteractorImpl() {
        api= RetrofitManager.getApi();
        call= api.getOtherCheckToken();
    }

    public void getLoginToken(final BaseRequestCallback<OtherLoginModel> callback){
        if (call != null) {
            call.cancel();
            // A fresh clone is enqueued on each call because the template, already cancelled,
            // cannot run.
            pending = call.clone();
            pending.enqueue(new Callback<OtherLoginModel>() {
                @Override
                public void onResponse(Call<OtherLoginModel> call, Response<OtherLoginModel> response) {
                    // The parameter hides the field. Once the clone has been cancelled, the
                    // response is ignored.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "other_login");
                    } else {
                        // This class reports errors through the String overload with "101", unlike
                        // most interactors here, which pass the int 1. Callers must handle that
                        // overload.
                        callback.onError("101");
                    }
                }
                @Override
                public void onFailure(Call<OtherLoginModel> call, Throwable t) {
                    // A cancellation arrives here as a failure and is dropped before any tip is
                    // shown.
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError("101");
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
        if (api !=null) {
            api =null;
        }
    }
}
