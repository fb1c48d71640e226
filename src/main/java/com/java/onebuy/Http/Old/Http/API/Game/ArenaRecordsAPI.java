/*
 * Declares a Retrofit POST to ring/Myring that sends a caller-built RequestBody and yields a Call
 * parsed into ArenaRecordsModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.ArenaRecordsModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 擂台历史记录页面
* */
public interface ArenaRecordsAPI {
    @POST("ring/Myring")
    Call<ArenaRecordsModel> getData(@Body RequestBody requestBody);
}
