/*
 * Declares a Retrofit POST to customer/Detail, capital D kept in the path, yielding a Call parsed
 * into BusinessTaskDetailModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.BusinessTaskDetailModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BusinessTaskDetailAPI {
    @POST("customer/Detail")
    Call<BusinessTaskDetailModel> getData(@Body RequestBody requestBody);
}
