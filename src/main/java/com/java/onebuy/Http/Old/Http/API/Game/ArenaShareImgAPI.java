/*
 * Declares a Retrofit POST to user/getshareimg, under user rather than ring, yielding a Call
 * parsed into ArenaShareImgModel.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.ArenaShareImgModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 擂台分享图片接口
* */
public interface ArenaShareImgAPI {
    @POST("user/getshareimg")
    Call<ArenaShareImgModel> getData(@Body RequestBody requestBody);
}
