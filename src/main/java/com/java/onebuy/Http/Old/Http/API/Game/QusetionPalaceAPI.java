/*
 * Declares a Retrofit POST to member/info/ that sends a caller-built RequestBody and yields a Call
 * parsed into QuestionPalaceMode.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionPalaceMode;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 个人宫廷信息
* */
public interface QusetionPalaceAPI {
    @POST("member/info/")
    Call<QuestionPalaceMode> getData(@Body RequestBody requestBody);
}
