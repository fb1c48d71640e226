/*
 * Declares a Retrofit POST to question/gmrank/ whose reply reuses QuestionFixrankModel, the same
 * model as the fixrank endpoint.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixrankModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 答题总排行榜
* */
public interface QusetionGmrankAPI {
    @POST("question/gmrank/")
    Call<QuestionFixrankModel> getData(@Body RequestBody requestBody);
}
