/*
 * Declares a Retrofit POST to ring/Rings that sends a caller-built RequestBody and yields a Call
 * parsed into GameStruggleListModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.GameStruggleListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 擂台列表
* */
public interface GameStruggleListAPI {
    @POST("ring/Rings")
    Call<GameStruggleListModel> getData(@Body RequestBody requestBody);
}
