/*
 * Retrofit service whose getData POSTs the given RequestBody to info/bindali and converts the
 * reply into BindALiModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.BindALiModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 绑定支付宝
 * 路径由类名推得: info/bindali
 */

public interface PersonBindALiAPI {
    @POST("info/bindali")
    Call<BindALiModel> getData(@Body RequestBody body);
}
