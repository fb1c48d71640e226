/*
 * Retrofit service whose getData POSTs the given RequestBody to member/message and converts the
 * reply into MsgModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.MsgModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 消息列表
 * 路径同 RetrofitApiManager.getMessage
 */

public interface MsgAPI {
    @POST("member/message")
    Call<MsgModel> getData(@Body RequestBody body);
}
