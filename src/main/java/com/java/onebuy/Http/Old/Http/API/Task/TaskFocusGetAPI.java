/*
 * Declares a Retrofit POST to Do_task/GetKey that sends the given body and parses the reply into
 * TaskFocusGetModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusGetModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskFocusGetAPI {
    @POST("Do_task/GetKey")
    Call<TaskFocusGetModel> getData(@Body RequestBody body);
}
