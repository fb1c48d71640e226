/*
 * Retrofit service whose getData POSTs the given RequestBody to member/bind-weixin and converts
 * the reply into PersonBindWXModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonBindWXModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 绑定微信
 * 路径同 RetrofitApiManager.getBwx
 */

public interface PersonBindWXAPI {
    @POST("member/bind-weixin")
    Call<PersonBindWXModel> getData(@Body RequestBody body);
}
