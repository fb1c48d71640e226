/*
 * Sends a user id and a record id to StruggleCertificateAPI as JSON and returns a Call typed to
 * CommonModel. The constructor builds the Model. getCall cancels any earlier Call, serializes the
 * Model with Gson, passes it to Debug.Hugin under "struggle check", wraps it as an
 * application/json body and returns getData's Call for the caller to run. cancel() empties the
 * model so later getCall calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Game;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Game.StruggleCertificateAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.CommonModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StruggleCertificateRetrofit {
    Model model;
    Call<CommonModel> call;

    /**
     * u_id is stored as u_id and r_id is stored in the field rid, so the body uses the keys u_id
     * and rid.
     */
    public StruggleCertificateRetrofit(String u_id, String r_id) {
        if (model == null) {
            model = new Model(u_id, r_id);
        }
    }

    /**
     * A second call cancels the first Call. After cancel(), no new Call is built and null is
     * returned.
     */
    public Call<CommonModel> getCall(String url) {
        if (call != null) {
            call.cancel();
            call = null;
        }
        if (model != null) {
            Retrofit mRetrofit = RetrofitUtils.getRetrofitWithNoClient(url);
            StruggleCertificateAPI cris = mRetrofit.create(StruggleCertificateAPI.class);
            Gson gson = new Gson();
            String paramsBody = gson.toJson(model);
            Debug.Hugin("struggle check",""+paramsBody);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), paramsBody);
            call =  cris.getData(body);
        }
        return call;
    }

    public void cancel() {
        model = null;
    }

    class Model {

        public Model(String u_id, String r_id) {
            this.u_id = u_id;
            this.rid = r_id;
        }

        /**
         * Sent under the key "u_id". With u_id "1" and r_id "2", the body contains "u_id":"1" and
         * "rid":"2".
         */
        private String u_id;
        // serialized by Gson under the key "rid"
        private String rid;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        /**
         * The accessor names say R_id but they read and write rid. Gson serializes fields and
         * ignores accessor names, so renaming these would not change the JSON key.
         */
        public String getR_id() {
            return rid;
        }

        public void setR_id(String r_id) {
            this.rid = r_id;
        }


        /**
         * The label r_id here is only display text. The JSON key comes from the field name rid.
         */
        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", r_id='" + rid + '\'' +
                    '}';
        }
    }
}
