/*
 * Declares a Retrofit POST to ring/searchpoint that sends a caller-built RequestBody and yields a
 * Call parsed into GameArenaDetailModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.GameArenaDetailModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GameArenaDetailAPI {
    @POST("ring/searchpoint")
    Call<GameArenaDetailModel> getData(@Body RequestBody requestBody);
}
