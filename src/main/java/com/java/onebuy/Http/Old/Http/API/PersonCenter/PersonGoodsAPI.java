/*
 * Retrofit service whose getData POSTs the given RequestBody to member/goods and converts the
 * reply into PersonGoodsModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGoodsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 我的商品
 * 路径同 RetrofitApiManager.getGoods
 */

public interface PersonGoodsAPI {
    @POST("member/goods")
    Call<PersonGoodsModel> getData(@Body RequestBody body);
}
