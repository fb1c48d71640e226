/*
 * Posts a user id and a new username as JSON through a Retrofit call on MineNickAPI. getCall
 * cancels any Call it made before, then serializes the stored body into a new one. cancel() drops
 * the body, so later getCall calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter.Mine;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.Mine.MineNickAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine.MineNickModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MineNickRetrofit {
    /**
     * Remembers the Call from the last getCall so that it can be cancelled.
     */
    private Call<MineNickModel> call;
    private Model model;

    /**
     * The model is still null when this runs, so the body is always built here.
     */
    public MineNickRetrofit(String u_id,String username) {
        if (null == model) {
            model = new Model(u_id,username);
        }
    }

    /**
     * Cancelling first means two quick calls leave only the newest request alive.
     */
    public Call<MineNickModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (null != model) {
            MineNickAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(MineNickAPI.class);
            // With u_id "7" and username "Tom", the JSON is {"u_id":"7","username":"Tom"}. A null
            // username would be left out.
            String json = new Gson().toJson(model);
            Debug.Hugin("person", "nick：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }

    /**
     * After this, getCall returns null until a new instance is made.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Gson turns the two fields into the two JSON keys, and the accessors are not consulted.
     */
    class Model {
        private String u_id;
        private String username;

        public Model(String u_id, String username) {
            this.u_id = u_id;
            this.username = username;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}
