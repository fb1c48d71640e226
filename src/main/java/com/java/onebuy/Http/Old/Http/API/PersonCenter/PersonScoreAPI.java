/*
 * Retrofit service whose getData POSTs the given RequestBody to member/point and converts the
 * reply into PersonScoreModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonScoreModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 积分明细
 * 路径同 RetrofitApiManager.getSpoint
 */

public interface PersonScoreAPI {
    @POST("member/point")
    Call<PersonScoreModel> getData(@Body RequestBody body);
}
