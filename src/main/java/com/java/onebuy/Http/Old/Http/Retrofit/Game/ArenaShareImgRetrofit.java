/*
 * Sends a type and uid as JSON to ArenaShareImgAPI and returns the unexecuted Call for an
 * ArenaShareImgModel reply. The Model is set by the constructor and read by getCall until cancel()
 * clears it.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.ArenaShareImgAPI;
import com.java.onebuy.Http.Old.Http.Model.Game.ArenaShareImgModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ArenaShareImgRetrofit {
    Model model;
    Call<ArenaShareImgModel> call;

    class Model {
        /**
         * The JSON keys here are type and uid, with no underscore, unlike the u_id key used by
         * most sibling requests.
         */
        private String type;
        private String uid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public Model(String type, String uid) {
            this.type = type;
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "type='" + type + '\'' +
                    ", uid='" + uid + '\'' +
                    '}';
        }
    }

    public ArenaShareImgRetrofit(String type, String uid) {
        model = new Model(type, uid);
    }

    public void cancel() {
        model = null;
    }

    /**
     * The previous call is cancelled before a new one is built, so at most one call from this
     * instance is held. The new Call is created against the url passed in, which may differ
     * between calls.
     */
    public Call<ArenaShareImgModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            ArenaShareImgAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(ArenaShareImgAPI.class);

            String postString = new Gson().toJson(model);
            Debug.Hugin("person", "bind ali：" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
