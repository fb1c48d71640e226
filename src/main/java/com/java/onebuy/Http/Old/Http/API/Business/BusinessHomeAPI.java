/*
 * Declares a Retrofit POST to customer/info that sends a caller-built RequestBody and yields a
 * Call parsed into BusinessHomeModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.BusinessHomeModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessHomeAPI {
    @POST("customer/info")
    Call<BusinessHomeModel> getData(@Body RequestBody requestBody);
}
