/*
 * Sends a single sd_id as JSON through a Retrofit call on SunDetailAPI. getCall cancels any
 * earlier Call, serializes the body with Gson, logs it, and returns a new Call for the given
 * netWork value. cancel() clears the body, after which getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.SunDetailAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunDetailModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SunDetailRetrofit {
    /**
     * Has package access and holds the latest Call so that it can be cancelled next time.
     */
    Call<SunDetailModel> call;
    Model model;

    public SunDetailRetrofit(String sd_id) {
        // The body is fixed here and is not rebuilt later.
        if (model == null) model = new Model(sd_id);
    }

    /**
     * Returns null after cancel(), so callers must check before enqueueing.
     */
    public Call<SunDetailModel> getCall(String netWork) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            SunDetailAPI api = RetrofitUtils.getRetrofitWithNoClient(netWork).create(SunDetailAPI.class);
            // With sd_id "5", the JSON is {"sd_id":"5"}; a null sd_id yields {}.
            String json = new Gson().toJson(model);
            Debug.Hugin("persoanl", "SunDetail：" + json);
            RequestBody rdbody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            call = api.getData(rdbody);
        }
        return call;
    }


    /**
     * The running request, if any, is not touched.
     */
    public void cancel() {
        model = null;
    }

    /**
     * Holds the one field that Gson writes as the key sd_id.
     */
    class Model {
        private String sd_id;


        public Model(String sd_id) {
            this.sd_id = sd_id;

        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

    }
}
