/*
 * Runs a login request and passes the LoginModel to a BaseRequestCallback tagged "login". There
 * are two constructors. One logs in with phone and password. The other uses getFastLoginData with
 * a token. Both use the header API and leave a template Call. getLoginData cancels that template
 * and enqueues a clone held in pending. cancel() stops both calls and nulls api and model.
 */
package com.java.onebuy.Http.Project.Login.Interactor;

import com.java.onebuy.Base.MVP.BaseRequestCallback;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Data.Request.Login.LoginRModel;
import com.java.onebuy.Http.Data.Response.Login.LoginModel;
import com.java.onebuy.Http.Manager.ResponseCode;
import com.java.onebuy.Http.Manager.RetrofitApiManager;
import com.java.onebuy.Http.Manager.RetrofitManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractorImpl {
    private Call<LoginModel> call;
    private Call<LoginModel> pending;
    RetrofitApiManager api;

    private LoginRModel model;

    public LoginInteractorImpl(String phone, String password) {
        model=new LoginRModel().setMember_cell(phone).setMember_password(password);
        api= RetrofitManager.getHeaderApi();
        Debug.Munin("登录请求数据:");
        // Phone and password go to getLoginData directly. The model built above does not feed this
        // call.
        call= api.getLoginData(phone,password);
    }

    /**
     * Token variant: model is left null, which cancel() handles through its null check.
     */
    public LoginInteractorImpl(String token ) {
        api= RetrofitManager.getHeaderApi();
        Debug.Munin("登录请求数据:");
        call= api.getFastLoginData(token);
    }

    public void getLoginData(final BaseRequestCallback<LoginModel> callback) {
        if (call != null) {
            call.cancel();
            // The template is never run itself. Each getLoginData enqueues a fresh clone, which
            // makes repeated logins on one instance possible.
            pending = call.clone();
            pending.enqueue(new Callback<LoginModel>() {
                @Override
                public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                    // The call named here is the one Retrofit reports on, not the field. Once that
                    // call has been cancelled, nothing reaches the callback.
                    if (call.isCanceled()) return;
                    if (response.body() != null) {
                        callback.onSuccess(response.body(), "login");
                    } else {
                        callback.onError(1);
                    }
                }

                @Override
                public void onFailure(Call<LoginModel> call, Throwable t) {
                    if (call.isCanceled()) return;
                    ResponseCode.Throwable e = ResponseCode.handleException(t);
                    callback.showTips(e.message);
                    // A network or parse failure shows tips from ResponseCode.handleException,
                    // then reports onError(1).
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
        if(model !=null){
            model =null;
        }
    }

}
