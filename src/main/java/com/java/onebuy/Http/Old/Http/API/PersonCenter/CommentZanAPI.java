/*
 * Retrofit service whose getData POSTs the given RequestBody to bask/commentzan and converts the
 * reply into SunZhanModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunZhanModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 晒单评论点赞
 * 路径由类名推得: bask/commentzan
 */

public interface CommentZanAPI {
    @POST("bask/commentzan")
    Call<SunZhanModel> getData(@Body RequestBody body);
}
