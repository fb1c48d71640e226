/*
 * Declares a Retrofit POST to product/category that sends the given request body and parses the
 * reply into ScoreMallCategoryModel.
 */
package com.java.onebuy.Http.Old.Http.API.ScoreMall;

import com.java.onebuy.Http.Old.Http.Model.ScoreMall.ScoreMallCategoryModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 积分商场商品分类
 */

public interface ScoreMallCategoryAPI {
    @POST("product/category")
    Call<ScoreMallCategoryModel> getData(@Body RequestBody body);
}
