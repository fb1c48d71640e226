/*
 * Declares a Retrofit POST to do_task/shares, sent in lowercase unlike the Do_task paths, and
 * parses the reply into TaskShareCommitModel.
 */
package com.java.onebuy.Http.Old.Http.API.Task;

import com.java.onebuy.Http.Old.Http.Model.Task.TaskShareCommitModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TaskShareCommitAPI {
    @POST("do_task/shares")
    Call<TaskShareCommitModel> getData(@Body RequestBody body);
}
