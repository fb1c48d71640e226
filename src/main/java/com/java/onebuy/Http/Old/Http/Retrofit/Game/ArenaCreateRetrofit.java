/*
 * Builds a Retrofit POST call that sends arena-creation fields as a JSON body and expects a
 * CommonModel reply. The constructor fixes the five values in a Model. getCall serializes that
 * Model with Gson on every call, wraps it in a UTF-8 JSON RequestBody and hands it to
 * ArenaCreateAPI.getData, created against the given url. The call is only built, not run, so the
 * caller must execute or enqueue it. Calling getCall again cancels the previously built call
 * first, and after cancel() getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.ArenaCreateAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ArenaCreateRetrofit {
    /**
     * Holds the request values from construction until cancel() sets it to null; getCall builds a
     * request only while it is non-null.
     */
    Model model;
    /**
     * Last call handed out by getCall, kept so the next getCall can cancel it before replacing it.
     */
    Call<CommonModel> call;

    /**
     * Gson writes each field under its own name, so renaming a field changes the JSON key the
     * server receives; a null field is left out of the body.
     */
    class Model {
        private String u_id;
        private String type;
        private String g_type;
        private String num;
        private String g_point;

        public Model(String u_id, String type, String g_type, String num, String g_point) {
            this.u_id = u_id;
            this.type = type;
            this.g_type = g_type;
            this.num = num;
            this.g_point = g_point;
        }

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

        public String getG_type() {
            return g_type;
        }

        public void setG_type(String g_type) {
            this.g_type = g_type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getG_point() {
            return g_point;
        }

        public void setG_point(String g_point) {
            this.g_point = g_point;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id=" + u_id +
                    ", type='" + type + '\'' +
                    ", g_type='" + g_type + '\'' +
                    ", num='" + num + '\'' +
                    ", g_point='" + g_point + '\'' +
                    '}';
        }
    }

    public ArenaCreateRetrofit(String u_id, String type, String g_type, String num, String g_point) {
        if (model == null) {
            model = new Model(u_id, type, g_type, num, g_point);
        }
    }

    public void cancel() {
        model = null;
    }

    public Call<CommonModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ArenaCreateAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(ArenaCreateAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("Arena create", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
