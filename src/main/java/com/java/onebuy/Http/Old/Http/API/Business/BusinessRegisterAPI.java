/*
 * Declares a Retrofit POST to user/re_bus whose reply is parsed into the shared CommonModel rather
 * than a dedicated model.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessRegisterAPI {
    @POST("user/re_bus")
    Call<CommonModel> getData(@Body RequestBody requestBody);
}
