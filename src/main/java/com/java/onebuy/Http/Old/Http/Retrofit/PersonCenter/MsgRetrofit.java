/*
 * Requests data from MsgAPI for one u_id. The id is stored in an inner Model that getCall converts
 * with Gson into a UTF-8 JSON RequestBody, returning a new Call<MsgModel> for the caller to
 * execute or enqueue. Every getCall cancels the Call from the previous invocation, and after
 * cancel() it returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.MsgAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.MsgModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class MsgRetrofit {

    Call<MsgModel> call;
    Model model;

    public MsgRetrofit(String u_id) {
        if (model == null) {

            this.model = new Model(u_id);
        }
    }

    public Call<MsgModel> getCall(String baseURL) {

        // Cancelling the old Call stops its callback from reporting a success after a newer
        // request is issued.
        if (call != null) {
            call.cancel();
            call = null;
        }

        if (model != null) {


            MsgAPI msgAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(MsgAPI.class);

            Gson gson = new Gson();
            // The body has the form {"u_id":"12"} for u_id "12", the same shape MsgClearRetrofit
            // sends.
            String comment = gson.toJson(model);
            Debug.Hugin("msg", "" + comment);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), comment);

            //调用接口
            call = msgAPI.getData(requestBody);

        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }

    class Model {
        /**
         * u_id :
         */

        private String u_id;


        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public Model(String u_id) {
            this.u_id = u_id;
        }
    }
}
