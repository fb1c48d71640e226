/*
 * Retrofit service whose getData POSTs the caller's RequestBody to auth/third-login and converts
 * the reply into OtherLoginCheckModel; nothing is called until the Call runs.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.OtherLoginCheckModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 第三方登录检测
 * 路径同 RetrofitApiManager.getTLoginData
 */

public interface OtherLoginCheckAPI {
    @POST("auth/third-login")
    Call<OtherLoginCheckModel> getData(@Body RequestBody body);
}
