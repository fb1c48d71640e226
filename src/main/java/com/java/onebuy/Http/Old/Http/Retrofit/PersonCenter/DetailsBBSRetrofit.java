/*
 * Requests details for one sd_id on behalf of a uid. The pair is held in an inner Model, and
 * getCall serializes it with Gson, wraps the JSON in a UTF-8 RequestBody and returns a new
 * DetailsBBSAPI Call for the caller to run. getCall cancels the call it returned last time, and
 * after cancel() it returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.DetailsBBSAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.DetailsBBSModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DetailsBBSRetrofit {

    Call<DetailsBBSModel> call;
    Model model;

    public DetailsBBSRetrofit(String sd_id, String uid) {
        if (model == null) {
            this.model = new Model(sd_id, uid);
        }
    }

    public Call<DetailsBBSModel> getCall(String baseURL) {

        // Only the most recent Call from this object stays live; an older one handed out earlier
        // is cancelled here.
        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            DetailsBBSAPI detailsBBSAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(DetailsBBSAPI.class);

            Gson gson = new Gson();
            // With sd_id "5" and uid "1" this is {"sd_id":"5","uid":"1"}.
            String bbsDetail = gson.toJson(model);
            Debug.Hugin("persoanl", "bbsDetail：" + bbsDetail);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bbsDetail);

            //调用接口
            call = detailsBBSAPI.getData(requestBody);
        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }

    class Model {

        /**
         * sd_id : 5
         * uid : 1
         */

        private String sd_id;
        private String uid;

        public Model(String sd_id, String uid) {
            this.sd_id = sd_id;
            this.uid = uid;
        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
