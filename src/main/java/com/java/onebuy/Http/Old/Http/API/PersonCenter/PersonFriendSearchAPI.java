/*
 * Retrofit service whose getData POSTs the given RequestBody to info/friendsearch and converts the
 * reply into PersonFriendSearchModel.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendSearchModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 搜索好友
 * 路径由类名推得: info/friendsearch
 */

public interface PersonFriendSearchAPI {
    @POST("info/friendsearch")
    Call<PersonFriendSearchModel> getData(@Body RequestBody body);
}
