/*
 * Declares a Retrofit POST to question/lasttime/ that sends a caller-built RequestBody and yields
 * a Call parsed into QuestionLastModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionLastModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 答题最后信息
* */
public interface QusetionalastAPI {
    @POST("question/lasttime/")
    Call<QuestionLastModel> getData(@Body RequestBody requestBody);
}
