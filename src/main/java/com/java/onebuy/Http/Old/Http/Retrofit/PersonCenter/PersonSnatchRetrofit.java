/*
 * Prepares a POST to PersonSnatchAPI whose JSON body carries a user id, a page and a state, all
 * strings. The constructor fixes them in a private Model. Each getCall(url) cancels the call it
 * returned before, serializes the Model with Gson into a UTF-8 JSON body and returns a new
 * unstarted call. Once cancel() clears the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonSnatchAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonSnatchModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonSnatchRetrofit {
    private Call<PersonSnatchModel> call;
    private Model model;

    /**
     * The Model field is private, so every request from this object carries the same three values.
     */
    public PersonSnatchRetrofit(String uid, String page, String state) {
        if(model == null)
            model = new Model(uid, page, state);
    }
    public Call<PersonSnatchModel> getCall(String url) {
        // Cancelling the earlier call first means a caller still holding it finds it cancelled
        // once a new one is built.
        if(call != null) {
            call.cancel();
            call = null;
        }
        if(model != null) {
            PersonSnatchAPI personScoreAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonSnatchAPI.class);
            // Keys are uid, page and state, all as strings: uid "4", page "1", state "0" give
            // {"uid":"4","page":"1","state":"0"}; a null value is omitted.
            String param = new Gson().toJson(model);
            Debug.Hugin("个人中心", "我的夺宝：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personScoreAPI.getData(body);
        }
        return call;
    }

    /**
     * Leaves the call field alone; it only stops later getCall calls from building a request.
     */
    public void cancel() {
        this.model = null;
    }

    class Model {
        private String uid;
        private String page;
        private String state;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Model(String uid, String page, String state) {
            this.uid = uid;
            this.page = page;
            this.state = state;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    ", page='" + page + '\'' +
                    ", state='" + state + '\'' +
                    '}';
        }
    }
}
