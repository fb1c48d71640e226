/*
 * Retrofit service whose getData POSTs the caller's RequestBody to auth/reset-password and
 * converts the reply into ResetSecretModel.
 */
package com.java.onebuy.Http.Old.Http.API.Login;

import com.java.onebuy.Http.Old.Http.Model.Login.ResetSecretModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 重设密码
 * 路径同 RetrofitApiManager.getReset
 */

public interface ResetSecretAPI {
    @POST("auth/reset-password")
    Call<ResetSecretModel> getData(@Body RequestBody body);
}
