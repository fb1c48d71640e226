/*
 * Retrofit service that POSTs the given RequestBody to bbs/getmybbs and reuses GetbbsModel, the
 * list endpoint's reply type.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GetbbsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 我的论坛帖子
 * 路径由类名推得: bbs/getmybbs
 */

public interface GetMybbsAPI {
    @POST("bbs/getmybbs")
    Call<GetbbsModel> getData(@Body RequestBody body);
}
