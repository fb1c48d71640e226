/*
 * Declares a Retrofit POST to info/diqu that sends the given request body and parses the reply
 * into MineQueryAddressModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineQueryAddressModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 查询地址
 */

public interface MineQueryAddressAPI {
    @POST("info/diqu")
    Call<MineQueryAddressModel> getData(@Body RequestBody body);
}
