/*
 * Declares a Retrofit POST to question/getaward/ that sends a caller-built RequestBody and yields
 * a Call parsed into QuestionRewardModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRewardModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 在弹窗内领取金币
* */
public interface QusetionRewardAPI {
    @POST("question/getaward/")
    Call<QuestionRewardModel> getData(@Body RequestBody requestBody);
}
