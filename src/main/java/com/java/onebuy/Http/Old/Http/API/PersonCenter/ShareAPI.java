/*
 * Retrofit POST to /bask/getbask/, parsed as ShareModel; the leading slash resolves it from the
 * host root.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ShareModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ShareAPI {
    @POST("/bask/getbask/")
    Call<ShareModel> getData(@Body RequestBody body);
}
