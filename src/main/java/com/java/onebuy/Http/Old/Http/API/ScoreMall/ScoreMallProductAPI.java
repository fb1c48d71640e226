/*
 * Declares a Retrofit POST to product/getstorelist that sends the given request body and parses
 * the reply into ScoreMallProductModel.
 */
package com.java.onebuy.Http.Old.Http.API.ScoreMall;

import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallProductModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 积分商场商品
 */

public interface ScoreMallProductAPI {
    @POST("product/getstorelist")
    Call<ScoreMallProductModel> getData(@Body RequestBody body);
}
