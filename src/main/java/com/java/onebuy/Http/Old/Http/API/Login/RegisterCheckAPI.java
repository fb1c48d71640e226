/*
 * Retrofit service whose getData POSTs the caller's RequestBody to auth/is-sign-up and converts
 * the reply into RegisterCheckModel; the body must be built beforehand.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.RegisterCheckModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 检查账号是否已注册
 * 路径同 RetrofitApiManager.getRegisterCheckData
 */

public interface RegisterCheckAPI {
    @POST("auth/is-sign-up")
    Call<RegisterCheckModel> getData(@Body RequestBody body);
}
