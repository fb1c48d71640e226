/*
 * Retrofit service whose getData POSTs the given RequestBody to info/mineheader and converts the
 * reply into PersonMineHeaderModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonMineHeaderModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 修改头像
 * 路径由类名推得: info/mineheader
 */

public interface PersonMineHeaderAPI {
    @POST("info/mineheader")
    Call<PersonMineHeaderModel> getData(@Body RequestBody body);
}
