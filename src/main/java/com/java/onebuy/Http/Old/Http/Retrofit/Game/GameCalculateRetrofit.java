/*
 * Posts a game result, made of a numeric user id, r_id and point, as JSON to GameCalculateAPI and
 * returns the Call. The reply is left as a raw Gson JsonObject rather than a typed model, so
 * callers read fields from it themselves. The constructor fills the Model once; getCall cancels
 * the previous call and builds a new one while the Model exists.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.GameCalculateAPI;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GameCalculateRetrofit {
    Model model;
    Call<JsonObject> call;

    class Model {
        /**
         * An int, so Gson writes it as a JSON number, e.g. {"u_id":42,...}, not as a quoted string
         * like the other requests here; unlike a String field it is never null, so it is never
         * left out of the body.
         */
        private int u_id;
        private String r_id;
        /**
         * Kept as a string and sent unchanged; no parsing or range check happens on this side.
         */
        private String point;

        public Model(int u_id, String r_id, String point) {
            this.u_id = u_id;
            this.r_id = r_id;
            this.point = point;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public String getR_id() {
            return r_id;
        }

        public void setR_id(String r_id) {
            this.r_id = r_id;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id=" + u_id +
                    ", r_id='" + r_id + '\'' +
                    ", point='" + point + '\'' +
                    '}';
        }
    }

    public GameCalculateRetrofit(int u_id, String r_id, String point) {
        if (model == null) {
            model = new Model(u_id, r_id, point);
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<JsonObject> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            GameCalculateAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(GameCalculateAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena record", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
