/*
 * Declares a Retrofit POST to Do_task/Getstatus that sends the given body and parses the reply
 * into TaskFocusStatusModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusStatusModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskFocusStatusAPI {
    @POST("Do_task/Getstatus")
    Call<TaskFocusStatusModel> getData(@Body RequestBody body);
}
