/*
 * Declares a Retrofit POST to product/storedetail that sends the given request body and parses the
 * reply into ScoreMallProductDetailModel.
 */
package com.java.onebuy.Http.Old.Http.API.ScoreMall;

import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallProductDetailModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 积分商场商品详情
 */

public interface ScoreMallProductDetailAPI {
    @POST("product/storedetail")
    Call<ScoreMallProductDetailModel> getData(@Body RequestBody body);
}
