/*
 * Declares a Retrofit POST to customer/dc that sends a caller-built RequestBody and yields a Call
 * parsed into DataCenterModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.DataCenterModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DataCenterAPI {
    @POST("customer/dc")
    Call<DataCenterModel> getData(@Body RequestBody requestBody);
}
