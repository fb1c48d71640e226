/*
 * Requests QusetionPalaceAPI with a JSON body holding one uid and expects a QuestionPalaceMode
 * reply. The Model is created once in the constructor. getCall serializes it with Gson, passes the
 * text to Debug.Hugin, wraps it in an application/json RequestBody and returns getData's Call.
 * Each getCall cancels the earlier Call, and cancel() stops new ones from being built.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionPalaceAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionPalaceMode;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionPalaceRetrofit {
    Model model;
    Call<QuestionPalaceMode> call;

    public QuestionPalaceRetrofit(String uId) {
        if (model == null) {
            model = new Model(uId);
        }
    }

    /**
     * Returns null once cancel() has run. Otherwise it returns a new Call that is not yet
     * executed.
     */
    public Call<QuestionPalaceMode> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionPalaceAPI cris = mRetrofit.create(QusetionPalaceAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("palace mine ",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {
        public Model(String uId) {
            this.uid = uId;
        }

        /**
         * Sent as the key "uid". For example, uId "9" gives {"uid":"9"}.
         */
        private String uid;


        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Used only for display. Gson builds the request body from the fields and does not call
         * this.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    '}';
        }
    }
}
