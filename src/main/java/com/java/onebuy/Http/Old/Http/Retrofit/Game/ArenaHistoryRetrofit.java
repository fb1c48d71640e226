/*
 * Prepares a paged arena-history request. u_id, r_id and page are stored in a Model at
 * construction and turned into a JSON POST body for ArenaHistoryAPI each time getCall runs, with
 * the reply typed as ArenaHistoryModel. getCall only creates the Call; executing it is left to the
 * caller.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.ArenaHistoryAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaHistoryModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ArenaHistoryRetrofit {
    Model model;
    Call<ArenaHistoryModel> call;

    class Model {
        private String u_id;
        private String r_id;
        /**
         * Page is sent as a string exactly as given; no range or number check is made here.
         */
        private String page;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public String getR_id() {
            return r_id;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public Model(String u_id, String r_id, String page) {
            this.u_id = u_id;
            this.r_id = r_id;
            this.page = page;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", r_id='" + r_id + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }

    public ArenaHistoryRetrofit(String u_id, String r_id, String page) {
        if (model == null) {
            model = new Model(u_id, r_id, page);
        }
    }

    public void cancel() {
        model = null;
    }

    /**
     * Cancels and drops the previously built call, then creates a new one from the Model if it is
     * still present. With the Model cleared by cancel() the result is null, so callers must check
     * before enqueueing.
     */
    public Call<ArenaHistoryModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ArenaHistoryAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(ArenaHistoryAPI.class);

            // Gson omits null fields by default, so a null r_id produces a body without that key
            // rather than an explicit null.
            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena history", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
