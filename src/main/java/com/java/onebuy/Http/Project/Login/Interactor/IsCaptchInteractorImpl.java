/*
 * Asks the server whether a captcha image must be shown and hands the IsCaptchModel to a
 * BaseRequestCallback. The constructor takes the header API and prepares a template Call.
 * getCaptch cancels the template, enqueues a clone stored in pending, and reports success with the
 * tag "captch". cancel() stops template and clone and clears api.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.IsCaptchModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IsCaptchInteractorImpl {
    private Call<IsCaptchModel> call;
    private Call<IsCaptchModel> pending;
    RetrofitApiManager api;

    public IsCaptchInteractorImpl() {
        api= RetrofitManager.getHeaderApi();
        Debug.Munin("是否显示图形验证码:");
        call= api.getISCaptch();
    }

    public void getCaptch(final BaseRequestCallback<IsCaptchModel> callback) {
        if (call != null) {
            call.cancel();
            // Cloning gives a call that has not yet run. This lets getCaptch be called again on
            // the same instance, and each call replaces pending.
            pending = call.clone();
            pending.enqueue(new Callback<IsCaptchModel>() {
                @Override
                public void onResponse(Call<IsCaptchModel> call, Response<IsCaptchModel> response) {
                    // A request stopped by cancel() produces neither success nor error.
                    if (call.isCanceled()) {
                        return;
                    }
                    if (response.body() != null) {
                        // The tag "captch" is the same one CaptchInteractorImpl uses, so a
                        // callback handling both cannot tell them apart by tag.
                        callback.onSuccess(response.body(), "captch");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<IsCaptchModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    // After tips built from the exception have been shown, the error code passed
                    // is 1, the same as for a missing body.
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
        if (api !=null) {
            api =null;
        }
    }

}
