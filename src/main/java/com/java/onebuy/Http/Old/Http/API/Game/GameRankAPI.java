/*
 * Declares a Retrofit POST to game/ranks, plural unlike game/rank, yielding a Call parsed into
 * GameRankModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.GameRankModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 游戏排名页接口
* */
public interface GameRankAPI {
    @POST("game/ranks")
    Call<GameRankModel> getData(@Body RequestBody requestBody);
}
