/*
 * Declares a Retrofit POST to /question/fix/; the leading slash makes Retrofit resolve it from the
 * host root, dropping any base-URL path.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionFixModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 首页或结算修复词条
* */
public interface QusetionFixAPI {
    @POST("/question/fix/")
    Call<QuestionFixModel> getData(@Body RequestBody requestBody);
}
