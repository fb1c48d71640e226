/*
 * Retrofit service whose getData POSTs the given RequestBody to info/persontask and converts the
 * reply into PersonTaskModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonTaskModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 我参与的任务
 * 路径由类名推得: info/persontask
 */

public interface PersonTaskAPI {
    @POST("info/persontask")
    Call<PersonTaskModel> getData(@Body RequestBody body);
}
