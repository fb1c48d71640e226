/*
 * Retrofit service that sends four strings as a form-encoded POST to pay/pay and returns the reply
 * as an untyped Gson JsonObject tree.
 */
package com.java.onebuy.Http.Old.Http.API.Pay;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Description: 支付下单（微信 / 支付宝），返回支付参数
 * 路径由类名推得: pay/pay
 */

public interface PayAPI {
    /**
     * Each argument becomes one form field under the given key; Retrofit leaves out any field
     * whose value is null.
     */
    @FormUrlEncoded
    @POST("pay/pay")
    Call<JsonObject> getData(@Field("u_id") String u_id, @Field("type") String type,
                             @Field("order_sn") String order_sn, @Field("sign") String sign);
}
