/*
 * Builds a Retrofit call for TaskSearchAPI.getData whose JSON body holds city, province, a numeric
 * c_id, status and page. The constructor fixes these values in the inner Model. getCall cancels
 * the call it made before, serializes the Model with Gson, logs the JSON and returns an unexecuted
 * Call.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Task;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Task.TaskSearchAPI;
import com.java.onebuy.Http.Old.Http.Model.Task.TaskSearchModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class TaskSearchRetrofit {
    Model model;
    Call<TaskSearchModel> call;
    public TaskSearchRetrofit(String city, String province, int c_id, String status, String page){
        if (model == null){
            model = new Model(city,province,c_id,status,page);
        }
    }
    public Call<TaskSearchModel> getCall(String base_url){
        if (call != null){
            call.cancel();
            // Clearing the field right after cancelling means that when model is null the method
            // returns null rather than the cancelled call.
            call = null;
        }
        if (model != null){
            TaskSearchAPI api = RetrofitUtils.getRetrofitWithNoClient(base_url).create(TaskSearchAPI.class);
            String json = new Gson().toJson(model);
            Debug.Hugin("task","task输入字段："+json);
            // For city "A", province "B", c_id 3, status "1" and page "2" the body is like
            // {"city":"A","province":"B","c_id":3,"status":"1","page":"2"}. c_id has no quotes
            // because it is an int, and Gson's defaults drop a null String field.
            call = api.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
    public void cancel(){
        model = null;
    }
    class Model{
        private String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getC_id() {
            return c_id;
        }

        public void setC_id(int c_id) {
            this.c_id = c_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        private String province;
        private int c_id;
        private String status;
        private String page;

        public Model(String city, String province, int c_id, String status, String page) {
            this.city = city;
            this.province = province;
            this.c_id = c_id;
            this.status = status;
            this.page = page;
        }

        /**
         * Unlike the JSON body, this debug text puts quotes around c_id.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    ", c_id='" + c_id + '\'' +
                    ", status='" + status + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }
}
