/*
 * Declares a Retrofit POST to question/guan/ that sends a caller-built RequestBody and yields a
 * Call parsed into QuestionGuanModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionGuanModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 各关排行榜
* */
public interface QusetionGuanAPI {
    @POST("question/guan/")
    Call<QuestionGuanModel> getData(@Body RequestBody requestBody);
}
