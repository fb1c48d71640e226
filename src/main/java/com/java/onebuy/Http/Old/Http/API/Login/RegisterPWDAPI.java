/*
 * Retrofit service that POSTs the caller's RequestBody to auth/sign-up and parses the reply into
 * LoginModel, the same type the login call uses.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 设置密码完成注册
 * 路径同 RetrofitApiManager.getRegisterCommitData
 */

public interface RegisterPWDAPI {
    @POST("auth/sign-up")
    Call<LoginModel> getData(@Body RequestBody body);
}
