/*
 * Declares a Retrofit POST to member/getprize/ that sends a caller-built RequestBody and yields a
 * Call parsed into QuestionReceiveMode.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionReceiveMode;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 领取宫廷
* */
public interface QusetionReceiveAPI {
    @POST("member/getprize/")
    Call<QuestionReceiveMode> getData(@Body RequestBody requestBody);
}
