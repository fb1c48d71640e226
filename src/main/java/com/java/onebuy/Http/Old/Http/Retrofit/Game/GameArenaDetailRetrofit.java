/*
 * Requests arena detail for a user and type. The pair is stored in a Model at construction, and
 * getCall turns it into a JSON POST body for GameArenaDetailAPI, returning a Call typed for
 * GameArenaDetailModel. Each getCall cancels the call it produced last time, and once cancel() has
 * cleared the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.GameArenaDetailAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.GameArenaDetailModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GameArenaDetailRetrofit {
    /**
     * Package-private, so other classes in this package can read or replace the Model before the
     * next getCall.
     */
    Model model;
    Call<GameArenaDetailModel> call;

    class Model {
        private String u_id;
        private String type;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Model(String u_id, String type) {
            this.u_id = u_id;
            this.type = type;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public GameArenaDetailRetrofit(String u_id, String type) {
        if (model == null) {
            model = new Model(u_id, type);
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<GameArenaDetailModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            GameArenaDetailAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(GameArenaDetailAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena detail", "" + postString);

            // The media type carries charset=utf-8, so OkHttp encodes the JSON string as UTF-8
            // bytes for the body.
            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
