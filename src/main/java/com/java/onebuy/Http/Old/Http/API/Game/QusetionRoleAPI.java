/*
 * Declares a Retrofit POST to /question/role/; the leading slash makes Retrofit resolve it from
 * the host root, dropping any base-URL path.
 */
package com.java.onebuy.Http.Old.Http.API.Game;

import com.java.onebuy.Http.Old.Http.Model.Game.QuestionRoleModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/*
* 答题角色信息
* */
public interface QusetionRoleAPI {
    @POST("/question/role/")
    Call<QuestionRoleModel> getData(@Body RequestBody requestBody);
}
