/*
 * Fetches a page of data for a user through PersonAccountAPI. The u_id and page are held in a
 * private inner Model. getCall serializes it with Gson, wraps it in a UTF-8 JSON RequestBody and
 * returns a fresh Call<PersonAccountModel>, cancelling whichever Call it produced before. cancel()
 * nulls the model, and every getCall after that returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonAccountAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonAccountModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonAccountRetrofit {

    /**
     * Both fields are private, unlike in the sibling classes, so only this class can touch the
     * pending Call and its model.
     */
    private Call<PersonAccountModel> call;
    private Model model;

    public PersonAccountRetrofit(String u_id, String page) {
        if (model == null) {
            this.model = new Model(u_id, page);
        }
    }

    public Call<PersonAccountModel> getCall(String baseURL) {

        // Retrofit Calls are single-use, so the earlier one is cancelled and a new one is built
        // below.
        if (call != null) {
            call.cancel();
            call = null;
        }

        if (model != null) {


            PersonAccountAPI personAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(PersonAccountAPI.class);

            Gson gson = new Gson();
            // u_id "8" and page "1" serialize to {"u_id":"8","page":"1"}; Gson reads the fields
            // directly, and Model.toString plays no part here.
            String account = gson.toJson(model);
            Debug.Hugin("个人中心", "我的积分：" + account);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), account);
            //调用接口
            call = personAPI.getData(requestBody);

        }

        return call;
    }


    public void cancel() {
        this.model = null;
    }

    class Model {
        /**
         * u_id :
         * page :
         */

        private String u_id;
        private String page;

        public Model(String u_id, String page) {
            this.u_id = u_id;
            this.page = page;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getPage() {
            return page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", page='" + page + '\'' +
                    '}';
        }
    }
}
