/*
 * Declares a Retrofit POST to customer/pay that sends a caller-built RequestBody and yields a Call
 * parsed into BusinessConsumeModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.BusinessConsumeModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessConsumeAPI {
    @POST("customer/pay")
    Call<BusinessConsumeModel> getData(@Body RequestBody requestBody);
}
