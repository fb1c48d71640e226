/*
 * Retrofit POST to /bask/addbask/, parsed as UnboxingModel; the leading slash resolves it from the
 * host root.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.UnboxingModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UnboxingAPI {
    @POST("/bask/addbask/")
    Call<UnboxingModel> getData(@Body RequestBody body);
}
