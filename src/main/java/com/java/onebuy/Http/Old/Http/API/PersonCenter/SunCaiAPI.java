/*
 * Retrofit POST to /bask/cai with the given body, parsed as SunCaiModel; the leading slash starts
 * the path at the host root.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunCaiModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 帖子踩
 */

public interface SunCaiAPI {
    @POST("/bask/cai")
    Call<SunCaiModel> getData(@Body RequestBody body);
}
