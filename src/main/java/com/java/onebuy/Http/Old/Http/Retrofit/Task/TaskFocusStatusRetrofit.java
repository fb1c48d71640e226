/*
 * Builds a Retrofit call that posts a user id and task id as JSON to TaskFocusStatusAPI.getData,
 * with the response read as TaskFocusStatusModel. The inner Model holds the ids from the
 * constructor. getCall cancels its previous call, serializes the Model with Gson, logs it and
 * returns the new Call for the caller to execute or enqueue.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskFocusStatusAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusStatusModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskFocusStatusRetrofit {
    Model model;
    /**
     * Only one call is tracked; each getCall overwrites it.
     */
    Call<TaskFocusStatusModel> call;
    public TaskFocusStatusRetrofit(String u_id, String t_id){
        if (model == null){
            model = new Model(u_id,t_id);
        }
    }
    public Call<TaskFocusStatusModel> getCall(String base_url){
        if (call != null){
            call.cancel();
            call = null;
        }
        // False only after cancel(), which makes getCall return null.
        if (model != null){
            TaskFocusStatusAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskFocusStatusAPI.class);
            String json = new Gson().toJson(model);
            Debug.Hugin("task","task输入字段："+json);
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    public void cancel(){
        model = null;
    }
    /**
     * Gson reads these two fields directly, so their names become the JSON keys u_id and t_id.
     */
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

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", t_id='" + t_id + '\'' +
                    '}';
        }
    }

}
