/*
 * Sends a uid and a level_id to QusetionReceiveAPI and returns a Call typed to
 * QuestionReceiveMode. The constructor puts both ids into a Model. getCall serializes it to JSON,
 * tags it for Debug.Hugin and wraps it as the RequestBody for getData. A repeat getCall cancels
 * the earlier Call first. After cancel(), getCall cancels any stored Call and returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionReceiveAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionReceiveMode;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionReceiveRetrofit {
    Model model;
    Call<QuestionReceiveMode> call;

    /**
     * The argument order matters: uId goes to uid and lId goes to level_id, so swapping them sends
     * the ids under the wrong keys.
     */
    public QuestionReceiveRetrofit(String uId, String lId) {
        if (model == null) {
            model = new Model(uId, lId);
        }
    }

    /**
     * The earlier Call is cancelled before the model check, so even a getCall that returns null
     * cancels it.
     */
    public Call<QuestionReceiveMode> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionReceiveAPI cris = mRetrofit.create(QusetionReceiveAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("palace receive",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {
        public Model(String uId,String lId) {
            this.uid = uId;
            this.level_id = lId;
        }

        /**
         * With uId "2" and lId "3", the body contains "uid":"2" and "level_id":"3". A null field
         * is omitted.
         */
        private String uid;

        private String level_id;

        public String getLevel_id() {
            return level_id;
        }

        public void setLevel_id(String level_id) {
            this.level_id = level_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Uses the same field names as the JSON keys but is not involved in serialization.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    ", level_id='" + level_id + '\'' +
                    '}';
        }
    }
}
