/*
 * Creates the request for a user's arena records by game type and page. The three strings become a
 * Model, Gson turns it into a JSON body with the field names as keys, and ArenaRecordsAPI.getData
 * wraps that body in a Call returning ArenaRecordsModel. The same instance can produce repeated
 * calls, for example sending {"u_id":"7","g_type":"1","page":"2"} each time, since getCall does
 * not change the Model.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.ArenaRecordsAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaRecordsModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ArenaRecordsRetrofit {
    Model model;
    /**
     * Only one outstanding call is kept; asking for a new one cancels this one even if it is still
     * running.
     */
    Call<ArenaRecordsModel> call;

    class Model {
        private String u_id;
        private String g_type;
        private String page;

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
                    ", g_type='" + g_type + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }

        public Model(String u_id, String g_type, String page) {
            this.u_id = u_id;
            this.g_type = g_type;
            this.page = page;
        }
    }

    public ArenaRecordsRetrofit(String u_id, String g_type, String page) {
        if (model == null) {
            model = new Model(u_id, g_type, page);
        }
    }

    /**
     * Clears the Model only. A call already returned keeps going until the next getCall cancels
     * it, and that getCall then returns null.
     */
    public void cancel() {
        model = null;
    }

    public Call<ArenaRecordsModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ArenaRecordsAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(ArenaRecordsAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena record", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
