/*
 * Declares a Retrofit POST to WxPay/cash that sends a caller-built RequestBody and yields a Call
 * parsed into WithdrawModel.
 */
package com.java.onebuy.Http.Old.Http.API.Business;

import com.java.onebuy.Http.Old.Http.Model.Business.WithdrawModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WithdrawCashAPI {
    @POST("WxPay/cash")
    Call<WithdrawModel> getData(@Body RequestBody requestBody);
}
