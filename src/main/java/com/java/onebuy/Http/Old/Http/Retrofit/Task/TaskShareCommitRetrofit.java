/*
 * Builds a Retrofit call that sends a user id and task id as JSON to TaskShareCommitAPI.getData.
 * getCall cancels any call it returned earlier, serializes the inner Model with Gson, logs the
 * JSON under a share-commit label and returns the new unexecuted Call. After cancel(), getCall
 * returns null instead.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskShareCommitAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskShareCommitModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskShareCommitRetrofit {
    Model model;
    /**
     * Set on each getCall; null after a getCall that found no Model.
     */
    Call<TaskShareCommitModel>call;
    public TaskShareCommitRetrofit(String u_id, String t_id){
        if (model == null){
            model = new Model(u_id,t_id);
        }
    }
    public Call<TaskShareCommitModel> getCall(String base_url){
        if (call != null){
            call.cancel();
            call = null;
        }
        if (model != null){
            TaskShareCommitAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskShareCommitAPI.class);
            String json = new Gson().toJson(model);
            // Logs the exact request body before the call is created.
            Debug.Hugin("task","task  share commit："+json);
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    public void cancel(){
        model = null;
    }
    class Model {
        /**
         * Field names are the JSON keys. t_id is declared further down but is serialized alongside
         * u_id, e.g. {"u_id":"5","t_id":"9"}.
         */
        private String u_id;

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

        private String t_id;

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", t_id='" + t_id + '\'' +
                    '}';
        }
    }

}
