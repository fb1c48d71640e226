/*
 * Sends the same kind of PayAPI request as the Alipay variant, but on the "androidwx" channel:
 * getCall cancels its previous call and returns a new one carrying u_id, the channel, order_sn and
 * an MD5 signature. The empty Model only marks the object as active, and after cancel() nulls it,
 * getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Pay;

import com.google.gson.JsonObject;
import com.java.onebuy.Common.MD5Utils;
import com.java.onebuy.Http.Old.Http.API.Pay.PayAPI;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import retrofit2.Call;

public class WXPayRetrofit {

    Call<JsonObject> call;

    WXPayRetrofit.Model model;

    public WXPayRetrofit() {
        if (model == null) {
            model = new WXPayRetrofit.Model();
        }
    }

    public Call<JsonObject> getCall(String u_id, String order_sn, String baseURL) {
        if (call != null) {
            call.cancel();
            call = null;
        }

        if (model != null) {

            // For u_id "7" the MD5 input is "7androidwxPAY_SIGN_SALT"; order_sn is not part of it.
            PayAPI payAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(PayAPI.class);
            //调用接口
            call = payAPI.getData(u_id,"androidwx",order_sn,MD5Utils.MD5Encode(u_id+"androidwx" + "PAY_SIGN_SALT","UTF-8"));

        }

        return call;

    }

    public void cancel() {
        this.model = null;
    }

    class Model {
    }
}
