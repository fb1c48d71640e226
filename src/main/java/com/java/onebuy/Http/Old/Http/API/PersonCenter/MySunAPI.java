/*
 * Retrofit service whose getData POSTs the given RequestBody to post/my-share and converts the
 * reply into ShareModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ShareModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 我的晒单
 * 路径同 RetrofitApiManager.getMySun
 */

public interface MySunAPI {
    @POST("post/my-share")
    Call<ShareModel> getData(@Body RequestBody body);
}
