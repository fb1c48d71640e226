/*
 * Builds the request that cancels an arena for a user. u_id and rid are stored in a Model and sent
 * as a UTF-8 JSON body through CancelArenaAPI, with a CommonModel expected back.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.CancelArenaAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CancelArenaRetrofit {
    Model model;
    Call<CommonModel> call;

    class Model {
        private String u_id;
        /**
         * Sent under the key rid, without an underscore, so the server sees
         * {"u_id":...,"rid":...}.
         */
        private String rid;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", rid='" + rid + '\'' +
                    '}';
        }

        public Model(String u_id, String rid) {
            this.u_id = u_id;
            this.rid = rid;
        }
    }

    public CancelArenaRetrofit(String u_id, String rid) {
        if (model == null) {
            model = new Model(u_id, rid);
        }
    }

    /**
     * Does not act on the HTTP request itself; it only stops this instance from building more, so
     * getCall returns null afterwards.
     */
    public void cancel() {
        model = null;
    }

    public Call<CommonModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            CancelArenaAPI getQuestion = RetrofitUtils.
                    getRetrofitWithNoClient(url)
                    .create(CancelArenaAPI.class);

            // Serialized fresh each time, so the body reflects any setter changes made on the
            // Model since the last call.
            String postString = new Gson().toJson(model);
            Debug.Hugin("cancel Arena", "" + postString);

            RequestBody beginAddGoodsContentBody = RequestBody
                    .create(MediaType.parse("application/json; charset=utf-8"), postString);

            call = getQuestion.getData(beginAddGoodsContentBody);
        }

        return call;
    }
}
