/*
 * Declares a Retrofit POST to user/check_bus that sends a caller-built RequestBody and yields a
 * Call parsed into BusinessCheckModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.BusinessCheckModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 检查是否是商家
* */
public interface BusinessCheckAPI {

    @POST("user/check_bus")
    Call<BusinessCheckModel> getData(@Body RequestBody requestBody);
}
