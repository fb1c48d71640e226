/*
 * Submits a daily sign-in for a uid and returns the SignModel reply to a BaseRequestCallback. The
 * constructor wraps the uid in a UserRModel, serialises it with Gson into a JSON request body and
 * builds the call. getSignData cancels the stored call, enqueues a clone and keeps that clone in
 * call. Errors are reported with the string code "101". cancel() stops the latest clone and clears
 * api and model.
 */
package com.java.onebuy.Http.Project.Home.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Home.UserRModel;
import com.java.onebuy.Http.Data.Response.SignModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 每日签到
 */

public class SignDayInteractorImpl {
    RetrofitApiManager api;
    private Call<SignModel> call;
    private UserRModel model;

    public SignDayInteractorImpl(String uid){
        model = new UserRModel(uid);
        api = RetrofitManager.getApi();
        // The JSON text is logged through Debug.Munin before it is sent.
        String g = new Gson().toJson(model);
        Debug.Munin("签到请求数据:"+g);
        // The charset in the media type makes OkHttp encode the JSON as UTF-8. The body is built
        // once, so every clone posts the same content.
        RequestBody body  = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), g);
        call = api.getSignData(body);
    }

    public void getSignData(final BaseRequestCallback<SignModel> callback){
        if (call!=null){
            call.cancel();
            // Storing the clone back in call lets a second getSignData cancel the first sign-in
            // request before sending again.
            call = call.clone();
            call.enqueue(new Callback<SignModel>() {
                @Override
                public void onResponse(Call<SignModel> call, Response<SignModel> response) {
                    // There is no isCanceled check here, so a reply that arrives after cancel() is
                    // still delivered. A non-2xx status, whose body Retrofit leaves null, yields
                    // onError("101").
                    if (response.body()!=null){
                        callback.onSuccess(response.body(),"sign");
                    }else{
                        callback.onError("101");
                    }
                }
                @Override
                public void onFailure(Call<SignModel> call, Throwable t) {
                    if (call.isCanceled()) {
                        return;
                    }
                    // The mapped message goes to showTips before onError("101").
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    callback.onError("101");
                }
            });
        }
    }

    public void cancel() {
        //销毁事件
        if (call != null) {
            call.cancel();
        }
        if (api != null) {
            api = null;
        }
        // model is used only to build the body in the constructor, so clearing it does not change
        // what a later clone sends.
        if (model != null){
            model = null;
        }
    }
}
