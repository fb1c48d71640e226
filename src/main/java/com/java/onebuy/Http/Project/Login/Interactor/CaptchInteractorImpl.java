/*
 * Fetches a captcha through the header-carrying API and passes the model to a BaseRequestCallback
 * tagged "captch". The constructor builds a template Call. getCaptch cancels the template and
 * enqueues a clone held in pending. cancel() stops both calls and clears api.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.CaptchaModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CaptchInteractorImpl {
    private Call<CaptchaModel> call;
    private Call<CaptchaModel> pending;
    RetrofitApiManager api;

    public CaptchInteractorImpl() {
        api= RetrofitManager.getHeaderApi();
        Debug.Munin("获取图形验证码:");
        call= api.getCaptch();
    }

    public void getCaptch(final BaseRequestCallback<CaptchaModel> callback) {
        if (call != null) {
            call.cancel();
            // The clone is a new, uncancelled copy of the template. pending always points to the
            // most recent clone.
            pending = call.clone();
            pending.enqueue(new Callback<CaptchaModel>() {
                @Override
                public void onResponse(Call<CaptchaModel> call, Response<CaptchaModel> response) {
                    // A non-null body goes to onSuccess. A missing body, such as from an error
                    // status, becomes onError(1) without tips.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "captch");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<CaptchaModel> call, Throwable t) {
                    // A request stopped by cancel() reaches onFailure with isCanceled() true. It
                    // returns here, so no tip or error is shown.
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError(1);
                }
            });
        }
    }

    /**
     * This also works before getCaptch has run: pending is still null, so only the template is
     * cancelled.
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
