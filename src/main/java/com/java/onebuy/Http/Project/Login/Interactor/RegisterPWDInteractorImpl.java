/*
 * Submits a new account, made up of cell, password, optional invite code and captcha, through the
 * header API. The result, a RegisterCommitModel, goes to a BaseRequestCallback tagged "login". The
 * constructor fills a RegisterCommitRModel, serialises it with Gson, and creates the template Call
 * from the raw strings. getCommitData cancels that template and enqueues a clone held in pending.
 * cancel() stops both calls and nulls api and model.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.google.gson.Gson;
import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Login.RegisterCommitRModel;
import com.java.onebuy.Http.Data.Response.Login.RegisterCommitModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterPWDInteractorImpl {
    private Call<RegisterCommitModel> call;
    private Call<RegisterCommitModel> pending;
    RetrofitApiManager api;


    private RegisterCommitRModel model;


    public RegisterPWDInteractorImpl(String cell,String password,String invite_code,String captcha,boolean hascode) {
        model=new RegisterCommitRModel()
                .setMember_cell(cell)
                .setMember_password(password);
        // hascode only decides whether the model carries the invite code. For example, with
        // hascode false and an invite_code value given, the model has no invite code.
        if(hascode) {
            model.setMember_invite_code(invite_code);
        }
        api= RetrofitManager.getHeaderApi();
        Gson gson = new Gson();
        String strJson = gson.toJson(model);
        // the JSON holds the password, so it is not logged
        Debug.Munin("提交注册:");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body=  RequestBody.create(JSON, strJson);
        // The request takes its four strings straight from the parameters. invite_code is passed
        // whatever hascode is, so callers with no code should pass what the server accepts for
        // "none".
        call= api.getRegisterCommitData(cell,password,invite_code,captcha);
    }

    public void getCommitData(final BaseRequestCallback<RegisterCommitModel> callback) {
        if (call != null) {
            call.cancel();
            // Each submission runs on a new clone, because the template has been cancelled and a
            // Retrofit call runs only once.
            pending = call.clone();
            pending.enqueue(new Callback<RegisterCommitModel>() {
                @Override
                public void onResponse(Call<RegisterCommitModel> call, Response<RegisterCommitModel> response) {
                    // When cancel() has stopped the clone, the response is discarded without
                    // telling the callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "login");
                    } else {
                        // A missing body, such as from a non-2xx status, becomes onError(1) with
                        // no tip.
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<RegisterCommitModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    // Network or parse failures first show a tip from
                    // ResponseCode.handleException, then report onError(1).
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
        // model is null-checked like the other fields, so a repeated cancel() does nothing.
        if(model !=null){
            model =null;
        }
    }

}
