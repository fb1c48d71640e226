/*
 * Requests a page of results from NearAPI for a user. u_id and page go into an inner Model, which
 * getCall serializes with Gson into a UTF-8 JSON body and turns into a new Call<NearModel>. Each
 * getCall cancels the previous Call, and after cancel() no request is built and null is returned.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.NearAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.NearModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class NearRetrofit {

    Call<NearModel> call;
    Model model;

    /**
     * The argument order here is u_id then page, the reverse of the page-first constructors of
     * GetbbsRetrofit, GetMybbsRetrofit and MySunRetrofit.
     */
    public NearRetrofit(String u_id, String page) {
        if (model == null) {
            this.model = new Model(u_id, page);
        }
    }

    public Call<NearModel> getCall(String baseURL) {

        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            NearAPI nearAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(NearAPI.class);

            Gson gson = new Gson();
            // For u_id "1" and page "2" the body is {"u_id":"1","page":"2"}.
            String near = gson.toJson(model);
            Debug.Hugin("near", "" + near);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), near);

            //调用接口
            call = nearAPI.getData(requestBody);
        }
        return call;
    }



    public void cancel() {
        this.model = null;
    }

    class Model {
        /**
         * u_id : 1
         * page : 1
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
    }
}
