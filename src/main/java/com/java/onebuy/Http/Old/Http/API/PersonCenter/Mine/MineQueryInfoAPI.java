/*
 * Declares a Retrofit POST to info/checkinfo that sends the given body and parses the reply into
 * MineQueryInfoModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineQueryInfoModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineQueryInfoAPI {
    @POST("info/checkinfo")
    Call<MineQueryInfoModel> getData(@Body RequestBody body);
}
