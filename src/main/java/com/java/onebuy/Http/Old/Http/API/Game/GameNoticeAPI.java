/*
 * Declares a Retrofit POST to game/rank that takes no caller arguments and yields a Call parsed
 * into GameNoticeModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.GameNoticeModel;

import retrofit2.Call;
import retrofit2.http.POST;

/*
* 首页跑马灯接口
* */
public interface GameNoticeAPI {
    @POST("game/rank")
    Call<GameNoticeModel> getData();
}
