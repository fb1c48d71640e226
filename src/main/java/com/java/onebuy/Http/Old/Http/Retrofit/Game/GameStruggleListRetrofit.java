/*
 * Fetches one page of the struggle list for a user and type. The constructor fixes u_id, type and
 * page in a Model, and getCall serializes it into a UTF-8 JSON body for GameStruggleListAPI,
 * giving a Call typed for GameStruggleListModel. Another page needs a new instance or setPage on
 * the Model, since getCall always sends the stored values.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.GameStruggleListAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.GameStruggleListModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GameStruggleListRetrofit {
    Model model;
    /**
     * Holds the call last returned; getCall cancels it before building a replacement, so an
     * earlier request still in flight is abandoned.
     */
    Call<GameStruggleListModel> call;

    class Model {
        private String u_id;
        private String type;
        private String page;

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

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", type='" + type + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }

        public Model(String u_id, String type, String page) {
            this.u_id = u_id;
            this.type = type;
            this.page = page;
        }
    }

    public GameStruggleListRetrofit(String u_id, String type, String page) {
        if (model == null) {
            model = new Model(u_id, type, page);
        }
    }

    public void cancel() {
        model = null;
    }

    /**
     * With a null Model the method still cancels the old call, then returns null.
     */
    public Call<GameStruggleListModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            GameStruggleListAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(GameStruggleListAPI.class);

            // With page "3" the body is {"u_id":...,"type":...,"page":"3"}; the page value stays a
            // string.
            String postString = new Gson().toJson(model);
            Debug.Hugin("struggle list", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
