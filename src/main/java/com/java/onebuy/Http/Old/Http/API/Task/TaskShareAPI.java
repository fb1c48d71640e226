/*
 * Declares a Retrofit POST to Do_task/Share that sends the given body and parses the reply into
 * TaskShareModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskShareModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskShareAPI {
    @POST("Do_task/Share")
    Call<TaskShareModel> getData(@Body RequestBody body);
}
