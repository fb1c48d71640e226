/*
 * Retrofit service whose getData POSTs the given RequestBody to bbs/post and converts the reply
 * into ForumPostModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ForumPostModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 论坛发帖
 * 路径由类名推得: bbs/post
 */

public interface ForumPostAPI {
    @POST("bbs/post")
    Call<ForumPostModel> getData(@Body RequestBody body);
}
