/*
 * Sends an sd_id and a user id as JSON through a Retrofit call on SunCaiAPI. getCall cancels the
 * Call it built before, serializes the stored body, and returns a fresh Call for the netWork
 * value. After cancel() clears the body, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.SunCaiAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunCaiModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SunCaiRetrofit {
    /**
     * Has package access and is replaced on every getCall, after the old Call is cancelled.
     */
    Call<SunCaiModel> call;
    /**
     * Has package access. It is null only after cancel() or if another class in the package clears
     * it.
     */
    Model model;

    public SunCaiRetrofit(String sd_id, String uid) {
        if (model == null) model = new Model(sd_id, uid);
    }

    /**
     * A Retrofit Call runs once, so a new one is made each time.
     */
    public Call<SunCaiModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            SunCaiAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(SunCaiAPI.class);
            // With sd_id "5" and uid "7", the body is {"sd_id":"5","uid":"7"}. Null values are
            // left out.
            String json = new Gson().toJson(model);
            Debug.Hugin("persoanl", "SunCai：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * Later getCall calls return null, while a Call already handed out keeps going.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Field names are sent as the JSON keys, so renaming one changes the request.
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
