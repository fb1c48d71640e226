/*
 * Prepares a POST to PersonScoreAPI whose JSON body carries a user id and a page, both as strings.
 * The constructor fixes them in a private Model. Each getCall(url) cancels the call it returned
 * earlier, serializes the Model with Gson and returns a fresh call that has not been started.
 * cancel() clears the Model, after which getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonScoreAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonScoreModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonScoreRetrofit {
    private Call<PersonScoreModel> call;
    private Model model;

    /**
     * The Model field is private, so every getCall on this object sends the same u_id and page
     * until cancel().
     */
    public PersonScoreRetrofit(String u_id, String page) {
        if(model == null)
            model = new Model(u_id, page);
    }
    public Call<PersonScoreModel> getCall(String url) {
        if(call != null) {
            call.cancel();
            call = null;
        }
        if(model != null) {
            PersonScoreAPI personScoreAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonScoreAPI.class);
            // page is a string, so page "1" for user "8" is sent quoted as
            // {"u_id":"8","page":"1"}, not as a number.
            String param = new Gson().toJson(model);
            // Logs the body under a fixed tag before it is wrapped.
            Debug.Hugin("个人中心", "我的积分：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personScoreAPI.getData(body);
        }
        return call;
    }

    /**
     * After this, getCall still cancels the last call but builds none and returns null.
     */
    public void cancel() {
        this.model = null;
    }

    class Model {
        private String u_id;
        private String page;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public Model(String u_id, String page) {
            this.u_id = u_id;
            this.page = page;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }
}
