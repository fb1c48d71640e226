/*
 * Declares a Retrofit POST to customer/list that sends a caller-built RequestBody and yields a
 * Call parsed into BusinessTaskModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessTaskAPI {
    @POST("customer/list")
    Call<BusinessTaskModel> getData(@Body RequestBody requestBody);
}
