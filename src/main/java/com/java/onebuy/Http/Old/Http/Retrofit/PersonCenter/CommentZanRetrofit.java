/*
 * Packs a p_id and a uid into an inner Model. getCall serializes it with Gson into a UTF-8 JSON
 * RequestBody for CommentZanAPI and returns an unstarted Call<SunZhanModel>. Each getCall cancels
 * the call it made before, and once cancel() has cleared the model, getCall returns null instead.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.CommentZanAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.SunZhanModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CommentZanRetrofit {
    Call<SunZhanModel> call;
    Model model;

    public CommentZanRetrofit(String p_id, String uid) {
        if (model == null) {
            this.model = new Model(p_id,uid);
        }
    }

    public Call<SunZhanModel> getCall(String baseURL) {

        // Cancelling first means the old request's callback reports a failure rather than a result
        // arriving alongside the new one.
        if (call != null) {
            call.cancel();
            call = null;
        }


        // Model is set by the constructor and only nulled by cancel().
        if (model != null) {


            CommentZanAPI commentZanAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(CommentZanAPI.class);

            Gson gson = new Gson();
            // Yields {"p_id":"1","uid":"1"} for the constructor arguments "1" and "1"; both go out
            // as JSON strings, not numbers.
            String commentzan = gson.toJson(model);
            Debug.Hugin("persoanl", "CommentZan：" + commentzan);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), commentzan);

            //调用接口
            call = commentZanAPI.getData(requestBody);
        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }

    class Model {

        /**
         * p_id : 1
         * uid : 1
         */

        private String p_id;
        private String uid;

        public Model(String p_id, String uid) {
            this.p_id = p_id;
            this.uid = uid;
        }

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
