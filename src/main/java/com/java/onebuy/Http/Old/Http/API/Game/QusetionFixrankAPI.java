/*
 * Declares a Retrofit POST to question/fixrank/, relative to the base URL, yielding a Call parsed
 * into QuestionFixrankModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixrankModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 修复排行榜
* */
public interface QusetionFixrankAPI {
    @POST("question/fixrank/")
    Call<QuestionFixrankModel> getData(@Body RequestBody requestBody);
}
