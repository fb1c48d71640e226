/*
 * Declares a Retrofit POST to ring/info that sends a caller-built RequestBody and yields a Call
 * parsed into ArenaHistoryOpponentInfoModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryOpponentInfoModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 比赛记录相关人信息接口
* */
public interface ArenaHistoryOpponentInfoAPI {
    @POST("ring/info")
    Call<ArenaHistoryOpponentInfoModel> getData(@Body RequestBody requestBody);
}
