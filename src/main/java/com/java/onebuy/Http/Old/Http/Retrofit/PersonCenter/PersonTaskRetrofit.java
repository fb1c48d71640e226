/*
 * Prepares a POST to PersonTaskAPI whose JSON body carries a user id, a page and a type, all as
 * strings. The constructor fixes them in a private Model. getCall(url) cancels the call it handed
 * out last, serializes the Model with Gson and returns a new call that has not been started. After
 * cancel() clears the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonTaskAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonTaskModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonTaskRetrofit {
    private Call<PersonTaskModel> call;
    private Model model;

    /**
     * The Model field is private, so the three values stay the same for every request this object
     * builds.
     */
    public PersonTaskRetrofit(String u_id, String page, String type) {
        if(model == null)
            model = new Model(u_id, page, type);
    }

    public Call<PersonTaskModel> getCall(String url) {
        if(call != null) {
            call.cancel();
            call = null;
        }
        if(model != null) {
            PersonTaskAPI personTaskAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonTaskAPI.class);
            // Keys are u_id, page and type, taken from the field names: u_id "2", page "1", type
            // "a" give {"u_id":"2","page":"1","type":"a"}; null values are left out.
            String param = new Gson().toJson(model);
            // Logs the exact JSON before it becomes the request body.
            Debug.Hugin("task", "person task：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personTaskAPI.getData(body);
        }
        return call;
    }

    /**
     * getCall still cancels the previous call afterwards, but returns null because no Model is
     * left.
     */
    public void cancel() {
        this.model = null;
    }

    class Model {

        private String u_id;
        private String page;
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Model(String u_id, String page, String type) {
            this.u_id = u_id;
            this.page = page;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", page='" + page + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
