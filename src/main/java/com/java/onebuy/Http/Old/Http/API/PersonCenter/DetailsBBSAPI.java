/*
 * Retrofit service whose getData POSTs the given RequestBody to bbs/details and converts the reply
 * into DetailsBBSModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.DetailsBBSModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 论坛晒帖详情
 * 路径由类名推得: bbs/details
 */

public interface DetailsBBSAPI {
    @POST("bbs/details")
    Call<DetailsBBSModel> getData(@Body RequestBody body);
}
