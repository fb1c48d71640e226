/*
 * Declares a Retrofit POST to question/notice/ that sends a caller-built RequestBody and yields a
 * Call parsed into QuestionNoticeModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionNoticeModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 答题跑马灯
* */
public interface QusetionNoticeAPI {
    @POST("question/notice/")
    Call<QuestionNoticeModel> getData(@Body RequestBody requestBody);
}
