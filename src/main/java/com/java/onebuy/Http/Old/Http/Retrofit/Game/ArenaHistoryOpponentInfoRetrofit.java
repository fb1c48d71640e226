/*
 * Builds a Retrofit call to ArenaHistoryOpponentInfoAPI whose body is the JSON form of a user id
 * and g_type, with the reply parsed into an ArenaHistoryOpponentInfoModel. The constructor stores
 * both values once. Each getCall first cancels the call it returned before, then makes a new one
 * from the stored Model, because a Retrofit Call can be executed only once. After cancel() the
 * Model is gone, so getCall cancels any earlier call and returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.ArenaHistoryOpponentInfoAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryOpponentInfoModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ArenaHistoryOpponentInfoRetrofit {
    Model model;
    Call<ArenaHistoryOpponentInfoModel> call;

    class Model {
        private String u_id;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getG_type() {
            return g_type;
        }

        public void setG_type(String g_type) {
            this.g_type = g_type;
        }

        public Model(String u_id, String g_type) {
            this.u_id = u_id;
            this.g_type = g_type;
        }

        /**
         * Declared after the constructor but still serialized by Gson as the g_type key, next to
         * u_id.
         */
        private String g_type;
    }

    public ArenaHistoryOpponentInfoRetrofit(String u_id, String g_type) {
        if (model == null) {
            model = new Model(u_id, g_type);
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<ArenaHistoryOpponentInfoModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ArenaHistoryOpponentInfoAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(ArenaHistoryOpponentInfoAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena history info", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
