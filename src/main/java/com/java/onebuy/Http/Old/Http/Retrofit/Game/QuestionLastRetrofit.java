/*
 * Makes a QusetionalastAPI call whose body holds only g_id. The constructor stores the id in a
 * Model. getCall turns that into application/json text and returns getData's Call without running
 * it. cancel() nulls the model, so any later getCall cancels the old Call and returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.QusetionalastAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.QuestionLastModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class QuestionLastRetrofit {
    Model model;
    Call<QuestionLastModel> call;

    public QuestionLastRetrofit(String gId) {
        if (model == null) {
            model = new Model(gId);
        }
    }

    /**
     * Reusing one instance re-serializes the same Model each time, so repeated calls send
     * identical bodies unless setG_id was used in between.
     */
    public Call<QuestionLastModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            QusetionalastAPI cris = mRetrofit.create(QusetionalastAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("question last",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {

        public Model(String gId) {
            this.g_id = gId;
        }

        /**
         * Written as the JSON key g_id. For example, "4" gives {"g_id":"4"}.
         */
        private String g_id;

        public String getG_id() {
            return g_id;
        }

        public void setG_id(String g_id) {
            this.g_id = g_id;
        }
    }
}
