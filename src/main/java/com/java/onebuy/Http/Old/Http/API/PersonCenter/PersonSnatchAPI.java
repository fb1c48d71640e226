/*
 * Retrofit service whose getData POSTs the given RequestBody to info/snatch and converts the reply
 * into PersonSnatchModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonSnatchModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 夺宝记录
 * 路径由类名推得: info/snatch
 */

public interface PersonSnatchAPI {
    @POST("info/snatch")
    Call<PersonSnatchModel> getData(@Body RequestBody body);
}
