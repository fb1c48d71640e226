/*
 * Declares a Retrofit POST to info/userinfo that sends the given body and parses the reply into
 * MineModifyInfoModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyInfoModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineModifyInfoAPI {
    @POST("info/userinfo")
    Call<MineModifyInfoModel> getData(@Body RequestBody body);
}
