/*
 * Retrofit service whose getData POSTs the given RequestBody to info/gc and converts the reply
 * into PersonGCModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGCModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 获取卡片
 * 路径由类名推得: info/gc
 */

public interface PersonGCAPI {
    @POST("info/gc")
    Call<PersonGCModel> getData(@Body RequestBody body);
}
