/*
 * Retrofit POST to bask/laud/, parsed as SunZhanModel; it has no leading slash, so it resolves
 * relative to the base URL.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunZhanModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SunZhanAPI {
    @POST("bask/laud/")
    Call<SunZhanModel> getData(@Body RequestBody body);
}
