/*
 * Retrofit service whose getData POSTs the given RequestBody to member/clear-message and converts
 * the reply into the shared CommonModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 清空消息
 * 路径同 RetrofitApiManager.getClearMessage
 */

public interface MsgClearAPI {
    @POST("member/clear-message")
    Call<CommonModel> getData(@Body RequestBody body);
}
