/*
 * Retrofit service whose getData POSTs the given RequestBody to info/near and converts the reply
 * into NearModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.NearModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 附近的人
 * 路径由类名推得: info/near
 */

public interface NearAPI {
    @POST("info/near")
    Call<NearModel> getData(@Body RequestBody body);
}
