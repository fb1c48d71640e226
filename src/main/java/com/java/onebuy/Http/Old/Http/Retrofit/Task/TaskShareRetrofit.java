/*
 * Builds a Retrofit call that sends a user id and task id as JSON to TaskShareAPI.getData, whose
 * response is read as TaskShareModel. The constructor stores the ids in the inner Model. getCall
 * cancels its previous call, serializes the Model with Gson, logs it and returns the new Call
 * without running it.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskShareAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskShareModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskShareRetrofit {
    Model model;
    Call<TaskShareModel>call;
    public TaskShareRetrofit(String u_id, String t_id){
        if (model == null){
            model = new Model(u_id,t_id);
        }
    }
    public Call<TaskShareModel> getCall(String base_url){
        // A second getCall on the same instance cancels the first request, so a caller wanting
        // both must use two instances.
        if (call != null){
            call.cancel();
            call = null;
        }
        if (model != null){
            TaskShareAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskShareAPI.class);
            String json = new Gson().toJson(model);
            Debug.Hugin("task","task  share："+json);
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    /**
     * Stops later getCall calls from building a request; they return null.
     */
    public void cancel(){
        model = null;
    }
    class Model {
        private String u_id;
        private String t_id;

        public Model(String u_id, String t_id) {
            this.u_id = u_id;
            this.t_id = t_id;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getT_id() {
            return t_id;
        }

        public void setT_id(String t_id) {
            this.t_id = t_id;
        }

        /**
         * Used for debugging only; the request body comes from Gson, not from this string.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", t_id='" + t_id + '\'' +
                    '}';
        }
    }

}
