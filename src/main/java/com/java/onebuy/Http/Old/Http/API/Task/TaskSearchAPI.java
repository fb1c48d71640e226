/*
 * Declares a Retrofit POST to task/search that sends the given body and parses the reply into
 * TaskSearchModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskSearchModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskSearchAPI {
    @POST("task/search")
    Call<TaskSearchModel> getData(@Body RequestBody body);
}
