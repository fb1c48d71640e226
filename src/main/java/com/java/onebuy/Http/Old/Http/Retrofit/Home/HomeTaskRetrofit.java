/*
 * Posts a task-list query (page, status, city and province, all strings) as a JSON body to
 * HomeTaskListAPI.getData and returns the Retrofit Call that yields TaskListModel. The constructor
 * fixes the query in a Model, and getCall serializes that Model afresh on each invocation,
 * cancelling the previous Call first. After cancel() the model is gone, so getCall only cancels
 * the old Call and returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Home.HomeTaskListAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.TaskListModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HomeTaskRetrofit {
    Model model;
    Call<TaskListModel> call;

    /**
     * Gson reads these four fields directly, so their names become the JSON keys; toString is not
     * used for the request.
     */
    class Model{
        private String page;
        private String status;
        private String city;
        private String province;

        public Model(String page,String status,String city,String province){
            this.page = page;
            this.status = status;
            this.city = city;
            this.province = province;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        @Override
        public String toString() {
            return "Model{" +
                    "page='" + page + '\'' +
                    ", status='" + status + '\'' +
                    ", city='" + city + '\'' +
                    ", province='" + province + '\'' +
                    '}';
        }
    }

    public HomeTaskRetrofit(String page,String status,String city,String province){
        if(model == null){
            model = new Model(page,status,city,province);
        }
    }

    public Call<TaskListModel> getCall(String baseUrl){
        // A Retrofit Call executes once, so the old one is cancelled and replaced rather than
        // reused.
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            HomeTaskListAPI homeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(HomeTaskListAPI.class);
            Gson gson = new Gson();
            // With page "1", status "0" and null city and province, Gson's default output is
            // {"page":"1","status":"0"}, because null fields are skipped.
            String mod = gson.toJson(model);
            Debug.Hugin("home","" + mod);
            call = homeAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mod));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }
}
