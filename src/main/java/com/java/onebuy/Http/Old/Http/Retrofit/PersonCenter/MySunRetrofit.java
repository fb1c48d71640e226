/*
 * Loads a page of entries from MySunAPI for a uid. page and uid are stored in an inner Model.
 * getCall serializes it with Gson, sends it as a UTF-8 JSON RequestBody and returns a new
 * Call<ShareModel>, cancelling the Call it gave out last time. After cancel() clears the model,
 * getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.MySunAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.ShareModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MySunRetrofit {

    Call<ShareModel> call;
    Model model;

    public MySunRetrofit(String page, String uid) {
        if (model == null) {
            this.model = new Model(page, uid);
        }
    }

    public Call<ShareModel> getCall(String baseURL) {

        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            MySunAPI mySunAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(MySunAPI.class);

            Gson gson = new Gson();
            // page "1" and uid "4" give {"page":"1","uid":"4"}; both values stay strings in the
            // JSON.
            String share = gson.toJson(model);
            Debug.Hugin("persoanl", "share：" + share);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), share);

            //调用接口
            call = mySunAPI.getData(requestBody);
        }
        return call;
    }

    /**
     * Does not stop a Call already handed out; the next getCall cancels that Call and returns
     * null.
     */
    public void cancel() {
        this.model = null;
    }


    class Model {
        /**
         * uid : 1
         */

        private String page;
        private String uid;

        public Model(String page, String uid) {
            this.page = page;
            this.uid = uid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }
    }
}
