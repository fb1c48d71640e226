/*
 * Retrofit service whose getData POSTs the given RequestBody to info/logistics and converts the
 * reply into LogisticsModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.LogisticsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 物流信息
 * 路径由类名推得: info/logistics
 */

public interface LogisticsAPI {
    @POST("info/logistics")
    Call<LogisticsModel> getData(@Body RequestBody body);
}
