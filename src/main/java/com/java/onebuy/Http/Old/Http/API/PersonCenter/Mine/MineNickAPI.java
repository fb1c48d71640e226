/*
 * Declares a Retrofit POST to info/editname that sends the given body and parses the reply as
 * MineNickModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineNickModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineNickAPI {
    @POST("info/editname")
    Call<MineNickModel> getData(@Body RequestBody body);
}
