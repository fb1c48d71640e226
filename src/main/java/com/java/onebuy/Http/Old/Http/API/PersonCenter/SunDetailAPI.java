/*
 * Retrofit POST to /bask/baskdetail/, parsed as SunDetailModel; the leading slash resolves it from
 * the host root, not the base URL path.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunDetailModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 帖子详情
 */

public interface SunDetailAPI {
    @POST("/bask/baskdetail/")
    Call<SunDetailModel> getData(@Body RequestBody body);
}
