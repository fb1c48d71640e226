/*
 * Retrofit service whose getData POSTs the given RequestBody to info/friendslist and converts the
 * reply into PersonFriendsListModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendsListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 好友列表
 * 路径由类名推得: info/friendslist
 */

public interface PersonFriendsListAPI {
    @POST("info/friendslist")
    Call<PersonFriendsListModel> getData(@Body RequestBody body);
}
