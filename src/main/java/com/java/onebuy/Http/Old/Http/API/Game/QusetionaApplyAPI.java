/*
 * Declares a Retrofit POST to question/apply/ that sends a caller-built RequestBody and yields a
 * Call parsed into QuestionApplyModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionApplyModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 答题广告按钮申请接口
* */
public interface QusetionaApplyAPI {
    @POST("question/apply/")
    Call<QuestionApplyModel> getData(@Body RequestBody requestBody);
}
