/*
 * Prepares a JSON POST that links a user id to a wxid. The constructor fixes both values in a
 * Model. Each getCall(url) cancels the call it returned last time, serializes the Model with Gson
 * and gets a new call from PersonBindWXAPI, without starting it. After cancel() drops the Model,
 * getCall only cancels the old call and returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonBindWXAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonBindWXModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonBindWXRetrofit {

    /**
     * Request payload; null once cancel() has run, which makes getCall skip building a request.
     */
    Model model;
    /**
     * Kept only so the next getCall can cancel it before building its replacement.
     */
    Call<PersonBindWXModel> call;

    public PersonBindWXRetrofit(String u_id, String wxid) {
        if(this.model == null)
            this.model = new Model(u_id, wxid);
    }

    public Call<PersonBindWXModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonBindWXAPI personCenterAPI = RetrofitUtils.getRetrofitWithNoClient(url)
                    .create(PersonBindWXAPI.class);
            // Gson reads the fields, not the getters, so the keys are u_id and wxid, for example
            // {"u_id":"7","wxid":"ab"}; a null field is left out by default.
            String param = new Gson().toJson(model);
            Debug.Hugin("person", "bind wx：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personCenterAPI.getData(body);
        }
        return call;
    }


    public void cancel() {
        this.model = null;
    }

    class Model {
        private String u_id;
        private String wxid;

        public String getU_id() { return u_id; }
        public void setU_id(String u_id) { this.u_id = u_id; }

        public String getWxid() { return wxid; }
        public void setWxid(String wxid) {  this.wxid = wxid; }

        public Model(String u_id, String wxid) {
            this.u_id = u_id;
            this.wxid = wxid;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", wxid='" + wxid + '\'' +
                    '}';
        }
    }
}
