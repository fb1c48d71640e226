/*
 * Produces a Call for the game notice from GameNoticeAPI.getData with no request body. The empty
 * Model carries no data and only acts as the flag that getCall checks: after cancel() getCall
 * returns null, and each getCall cancels the previous call first.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.java.onebuy.Http.Old.Http.API.Game.GameNoticeAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.GameNoticeModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import retrofit2.Call;

public class GameNoticeRetrofit {
    Model model;
    Call<GameNoticeModel> call;

    class Model {

    }

    public GameNoticeRetrofit( ) {
        if (model == null) {
            model = new Model();
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<GameNoticeModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            GameNoticeAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(GameNoticeAPI.class);

            call = getQuestion.getData();
        }

        return call;
    }
}
