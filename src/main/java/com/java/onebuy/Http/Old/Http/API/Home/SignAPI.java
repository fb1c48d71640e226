/*
 * Retrofit service whose getData POSTs the given RequestBody to sign/get_sign and converts the
 * reply into SignModel.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.SignModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 签到日历
 * 路径同 RetrofitApiManager.getSignData
 */

public interface SignAPI {
    @POST("sign/get_sign")
    Call<SignModel> getData(@Body RequestBody body);
}
