/*
 * Declares a Retrofit POST to ring/Result whose reply stays an untyped Gson JsonObject, so callers
 * read fields by name.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 结算接口
* */
public interface GameCalculateAPI {
    @POST("ring/Result")
    Call<JsonObject> getData(@Body RequestBody requestBody);
}
