/*
 * Retrofit service that POSTs a ready RequestBody to task/list; Retrofit sends a RequestBody as
 * is, skipping JSON conversion.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.TaskListModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Description: 首页赚话费任务列表
 * 路径同 RetrofitApiManager.getTlist
 */

public interface HomeTaskListAPI {
    @POST("task/list")
    Call<TaskListModel> getData(@Body RequestBody body);
}
