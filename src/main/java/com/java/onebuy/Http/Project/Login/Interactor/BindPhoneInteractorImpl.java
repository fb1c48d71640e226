/*
 * Sends one phone-binding request built from six strings and reports the result to a
 * BaseRequestCallback. The constructor gets the plain API from RetrofitManager.getApi() and
 * prepares a template Call. getLogin cancels that template and enqueues a fresh clone, which it
 * keeps in pending. cancel() stops both calls and drops the api reference. The expected order is:
 * construct, call getLogin, then call cancel() when the caller goes away.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Response.Login.BindPhoneModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindPhoneInteractorImpl {
    private Call<BindPhoneModel> call;
    private Call<BindPhoneModel> pending;
    RetrofitApiManager api;

    public BindPhoneInteractorImpl(String mobile,String code,String type,String appToken,String passwd,String openFlag) {
        api= RetrofitManager.getApi();
        Debug.Munin(" 注册步骤3-提交注册:");
        call= api.getBindPhone(mobile,code,type,appToken,passwd,openFlag);
    }

    public void getLogin(final BaseRequestCallback<BindPhoneModel> callback) {
        if (call != null) {
            call.cancel();
            // A Retrofit call can run only once, so every request runs on a clone. The template is
            // cancelled before cloning so that it never runs itself, and the clone starts out not
            // cancelled.
            pending = call.clone();
            pending.enqueue(new Callback<BindPhoneModel>() {
                @Override
                public void onResponse(Call<BindPhoneModel> call, Response<BindPhoneModel> response) {
                    // This parameter hides the field and is the call that Retrofit is reporting
                    // on. After cancel() it returns early, so the callback hears nothing.
                    if (call.isCanceled()) return;
                    // Retrofit leaves body() null when there is no parsed payload, for example on
                    // a non-2xx status. That case becomes onError(1) with no tips.
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "sign-up");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<BindPhoneModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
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
