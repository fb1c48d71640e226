/*
 * Retrofit service whose getData POSTs the given RequestBody to info/account and converts the
 * reply into PersonAccountModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonAccountModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 账户明细
 * 路径由类名推得: info/account
 */

public interface PersonAccountAPI {
    @POST("info/account")
    Call<PersonAccountModel> getData(@Body RequestBody body);
}
