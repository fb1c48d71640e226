/*
 * Retrofit service whose getData POSTs the caller's RequestBody to auth/login and converts the
 * reply into LoginModel.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 登录
 * 路径同 RetrofitApiManager.getLoginData
 */

public interface LoginAPI {
    @POST("auth/login")
    Call<LoginModel> getData(@Body RequestBody body);
}
