/*
 * Declares a Retrofit POST to ring/del whose reply is parsed into the shared CommonModel rather
 * than a dedicated model.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 取消擂台
* */
public interface CancelArenaAPI {
    @POST("ring/del")
    Call<CommonModel> getData(@Body RequestBody requestBody);
}
