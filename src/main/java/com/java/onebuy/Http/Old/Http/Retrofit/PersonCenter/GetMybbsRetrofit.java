/*
 * Fetches one page of a user's posts through GetMybbsAPI. page and uid sit in an inner Model;
 * getCall serializes it to JSON, wraps it in a UTF-8 RequestBody and returns a new
 * Call<GetbbsModel>. A repeated getCall cancels the previous Call, and after cancel() it yields
 * null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.GetMybbsAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.GetbbsModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class GetMybbsRetrofit {

    Call<GetbbsModel> call;
    Model model;

    /**
     * page is a String, so it goes out as a JSON string such as "2", not as a number.
     */
    public GetMybbsRetrofit(String page, String uid) {
        if (model == null) {
            this.model = new Model(page, uid);
        }
    }

    public Call<GetbbsModel> getCall(String baseURL) {

        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            GetMybbsAPI getMybbsAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(GetMybbsAPI.class);

            Gson gson = new Gson();
            // With page "2" and uid "9" the body is {"page":"2","uid":"9"}.
            String getbbs = gson.toJson(model);
            Debug.Hugin("getbbs", "getMybbs:" + getbbs);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getbbs);

            //调用接口
            call = getMybbsAPI.getData(requestBody);
        }
        return call;
    }

    /**
     * Does not cancel a Call already returned; the next getCall cancels that Call and returns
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
