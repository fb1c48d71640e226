/*
 * Declares a Retrofit POST to member/rank/ that sends a caller-built RequestBody and yields a Call
 * parsed into QuestionZhanMode.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionZhanMode;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 宫廷排行榜和战力排行榜
* */
public interface QusetionZhanAPI {
    @POST("member/rank/")
    Call<QuestionZhanMode> getData(@Body RequestBody requestBody);
}
