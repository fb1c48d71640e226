/*
 * Retrofit service whose getData POSTs the given RequestBody to info/friend and converts the reply
 * into PersonFriendModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 好友
 * 路径由类名推得: info/friend
 */

public interface PersonFriendAPI {
    @POST("info/friend")
    Call<PersonFriendModel> getData(@Body RequestBody body);
}
