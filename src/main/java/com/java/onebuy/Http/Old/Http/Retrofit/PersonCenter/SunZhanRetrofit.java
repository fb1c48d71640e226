/*
 * Sends an sd_id and a user id as JSON through a Retrofit call on SunZhanAPI. The body is built in
 * the constructor. Each getCall cancels the Call from the previous run and builds a new one from
 * the serialized body, or returns null once cancel() has cleared it.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.SunZhanAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunZhanModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SunZhanRetrofit {
    /**
     * Has package access and holds the last Call produced, which is cancelled before a new one
     * replaces it.
     */
    Call<SunZhanModel> call;
    /**
     * Has package access. A null value stops getCall from building a request.
     */
    Model model;

    public SunZhanRetrofit(String sd_id, String uid) {
        if (model == null) model = new Model(sd_id, uid);
    }

    /**
     * Two calls in a row leave only the second Call active.
     */
    public Call<SunZhanModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            SunZhanAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(SunZhanAPI.class);
            // With sd_id "5" and uid "7", the JSON is {"sd_id":"5","uid":"7"}.
            String json = new Gson().toJson(model);
            Debug.Hugin("persoanl", "SunZhan：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * Only stops new Calls; the caller owns any Call already returned.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Gson takes the key names from these two fields, not from the getters.
     */
    class Model {
        private String sd_id;
        private String uid;


        public Model(String sd_id, String uid) {
            this.sd_id = sd_id;
            this.uid = uid;
        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
