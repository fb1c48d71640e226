/*
 * Builds a Retrofit call that sends a user id, task id and status as a JSON body to
 * TaskFocusCommitAPI.getData. The constructor stores the values in the inner Model. getCall
 * serializes that Model with Gson, logs the JSON and returns an unexecuted Call for the caller to
 * run. Each getCall first cancels the call it returned before.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskFocusCommitAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskFocusCommitModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskFocusCommitRetrofit {
    Model model;
    /**
     * Held only so the next getCall can cancel it.
     */
    Call<TaskFocusCommitModel>call;
    public TaskFocusCommitRetrofit(String u_id, String t_id ,String status){
        if (model == null){
            model = new Model(u_id,t_id,status);
        }
    }
    public Call<TaskFocusCommitModel> getCall(String base_url){
        if (call != null){
            call.cancel();
            call = null;
        }
        // Model is null only after cancel(); then no call is built and null is returned.
        if (model != null){
            TaskFocusCommitAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskFocusCommitAPI.class);
            String json = new Gson().toJson(model);
            Debug.Hugin("task","task输入字段："+json);
            // Gson serializes fields by name, giving a body like
            // {"u_id":"5","t_id":"9","status":"1"}; under Gson's defaults, null fields are left
            // out.
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    public void cancel(){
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        private String t_id;
        private String status;

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", t_id='" + t_id + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public Model(String u_id, String t_id, String status) {
            this.u_id = u_id;
            this.t_id = t_id;
            this.status = status;
        }
    }

}
