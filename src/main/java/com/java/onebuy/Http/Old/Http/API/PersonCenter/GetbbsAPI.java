/*
 * Retrofit service whose getData POSTs the given RequestBody to bbs/getbbs and converts the reply
 * into GetbbsModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GetbbsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 论坛帖子列表
 * 路径由类名推得: bbs/getbbs
 */

public interface GetbbsAPI {
    @POST("bbs/getbbs")
    Call<GetbbsModel> getData(@Body RequestBody body);
}
