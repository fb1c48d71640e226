/*
 * Declares a Retrofit POST to Do_task/GetMoeny that sends the given body and parses the reply into
 * TaskFocusCommitModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusCommitModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskFocusCommitAPI {
    @POST("Do_task/GetMoeny")
    Call<TaskFocusCommitModel> getData(@Body RequestBody body);
}
