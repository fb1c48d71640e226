/*
 * Declares a Retrofit POST to ring/History, resolved against the Retrofit base URL, yielding a
 * Call parsed into ArenaHistoryModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 比赛记录详情接口
* */
public interface ArenaHistoryAPI {
    @POST("ring/History")
    Call<ArenaHistoryModel> getData(@Body RequestBody requestBody);
}
