/*
 * Retrofit POST of the given body to /bask/comment, parsed as ReplyModel; the leading slash
 * resolves the path from the host root, not the base URL path.
 */
package com.java.onebuy.Http.Old.Http.API.PersonCenter;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ReplyModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 回复的接口
 */

public interface ReplyAPI {
    @POST("/bask/comment")
    Call<ReplyModel> getData(@Body RequestBody body);
}
