/*
 * Retrofit service whose getData POSTs a caller-built RequestBody to home/sign, relative to the
 * base URL, and returns HomeSignModel.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.HomeSignModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 首页签到
 * 路径由类名推得: home/sign
 */

public interface HomeSignAPI {
    @POST("home/sign")
    Call<HomeSignModel> getData(@Body RequestBody body);
}
