/*
 * Declares a Retrofit POST to info/editaddress that sends the given request body and parses the
 * reply into MineModifyAddressModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineModifyAddressModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MineModifyAddressAPI {
    @POST("info/editaddress")
    Call<MineModifyAddressModel> getData(@Body RequestBody body);
}
