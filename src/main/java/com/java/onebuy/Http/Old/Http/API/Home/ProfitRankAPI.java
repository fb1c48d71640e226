/*
 * Retrofit service whose getData POSTs the given RequestBody to home/profitrank and converts the
 * reply into ProfitRankModel.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.ProfitRankModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 收益排行
 * 路径由类名推得: home/profitrank
 */

public interface ProfitRankAPI {
    @POST("home/profitrank")
    Call<ProfitRankModel> getData(@Body RequestBody body);
}
