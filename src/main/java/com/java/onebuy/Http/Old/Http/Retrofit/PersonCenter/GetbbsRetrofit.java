/*
 * Requests a page of posts through GetbbsAPI for a page number and a uid, both passed as strings.
 * The two values are kept in an inner Model. getCall serializes it with Gson into a UTF-8 JSON
 * body and returns an unsent Call<GetbbsModel>, cancelling the one it produced before. After
 * cancel() clears the model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.GetbbsAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GetbbsModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GetbbsRetrofit {

    Call<GetbbsModel> call;
    Model model;

    public GetbbsRetrofit(String page, String uid) {
        if (model == null) {
            this.model = new Model(page, uid);
        }
    }

    public Call<GetbbsModel> getCall(String baseURL) {

        // The earlier Call is cancelled so its response is not delivered as a success after a
        // newer request starts.
        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            GetbbsAPI getbbsAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(GetbbsAPI.class);

            Gson gson = new Gson();
            // E.g. page "1" and uid "3" give {"page":"1","uid":"3"}.
            String getbbs = gson.toJson(model);
            Debug.Hugin("getbbs", "getbbs:" + getbbs);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getbbs);

            //调用接口
            call = getbbsAPI.getData(requestBody);
        }
        return call;
    }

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
