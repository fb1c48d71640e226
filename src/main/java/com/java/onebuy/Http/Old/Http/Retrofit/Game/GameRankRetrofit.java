/*
 * Builds the game-rank request. u_id and type are kept in a Model, serialized by Gson into a JSON
 * body, and sent through GameRankAPI, whose Call is typed for GameRankModel. getCall creates a new
 * Call each time and cancels the one before.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.GameRankAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.GameRankModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GameRankRetrofit {
    Model model;
    Call<GameRankModel> call;
    /**
     * No toString is defined, so only Gson's serialization shows the values; the JSON keys are
     * u_id and type.
     */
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
    }
    public GameRankRetrofit(String u_id, String type){
        if (model == null) {
            model = new Model(u_id, type);
        }
    }
    public void cancel() {
        model = null;
    }
    /**
     * Returns null when cancel() has run, so a caller that reuses this instance must check the
     * result; otherwise it returns a Call that has not yet been executed.
     */
    public Call<GameRankModel> getCall(String url){
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            GameRankAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(GameRankAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("game", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
