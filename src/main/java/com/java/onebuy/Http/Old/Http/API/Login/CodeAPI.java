/*
 * Retrofit service whose getData POSTs the caller's RequestBody to auth/get-sms and converts the
 * reply into CodeModel.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.CodeModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 发送验证码
 * 路径同 RetrofitApiManager.getCodeData
 */

public interface CodeAPI {
    @POST("auth/get-sms")
    Call<CodeModel> getData(@Body RequestBody body);
}
