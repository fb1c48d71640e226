/*
 * Retrofit service whose getData POSTs the given RequestBody to home/scorerank and converts the
 * reply into ScoreRankModel.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.ScoreRankModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 积分排行
 * 路径由类名推得: home/scorerank
 */

public interface ScoreRankAPI {
    @POST("home/scorerank")
    Call<ScoreRankModel> getData(@Body RequestBody body);
}
