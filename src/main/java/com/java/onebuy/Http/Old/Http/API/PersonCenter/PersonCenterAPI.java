/*
 * Retrofit service whose getData POSTs the given RequestBody to info/personcenter and converts the
 * reply into PersonCenterModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonCenterModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 个人中心
 * 路径由类名推得: info/personcenter
 */

public interface PersonCenterAPI {
    @POST("info/personcenter")
    Call<PersonCenterModel> getData(@Body RequestBody body);
}
