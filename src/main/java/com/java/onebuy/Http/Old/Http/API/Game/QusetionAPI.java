/*
 * Declares a Retrofit POST to /question/addquestion/; the leading slash makes Retrofit resolve it
 * from the host root, dropping any base-URL path.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 申请答题接口
* */
public interface QusetionAPI {
    @POST("/question/addquestion/")
    Call<QuestionModel> getData(@Body RequestBody requestBody);
}
