/*
 * Builds a Retrofit call that posts a user id and task id as JSON to TaskFocusGetAPI.getData and
 * returns it unexecuted. getCall serializes the inner Model with Gson, logs the JSON, and cancels
 * the previous call before replacing it. cancel() drops the Model, so later getCall calls return
 * null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskFocusGetAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusGetModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskFocusGetRetrofit {
    Model model;
    Call<TaskFocusGetModel>call;
    public TaskFocusGetRetrofit(String u_id, String t_id){
        if (model == null){
            model = new Model(u_id,t_id);
        }
    }
    public Call<TaskFocusGetModel> getCall(String base_url){
        if (call != null){
            // Cancelling first keeps one instance from leaving two requests in flight when getCall
            // is called again.
            call.cancel();
            call = null;
        }
        if (model != null){
            TaskFocusGetAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskFocusGetAPI.class);
            String json = new Gson().toJson(model);
            Debug.Hugin("task","task输入字段："+json);
            // The body carries just the two ids, e.g. {"u_id":"5","t_id":"9"}.
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    public void cancel(){
        // Does not stop a call already returned; that call is cancelled only on the next getCall.
        model = null;
    }
    class Model {
        private String u_id;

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

        public Model(String u_id, String t_id) {
            this.u_id = u_id;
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
