/*
 * Sends a user id, an Alipay account id and a real name to PersonBindALiAPI as a JSON body. The
 * constructor stores the three values in an inner Model. getCall serializes that model with Gson,
 * wraps it in a UTF-8 JSON RequestBody and returns a fresh Retrofit Call that the caller still has
 * to execute or enqueue. cancel() only clears the model, so later getCall calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonBindALiAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.BindALiModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class BindALiRetrofit {

    Call<BindALiModel> call;
    Model model;

    public BindALiRetrofit(String u_id, String alipayid, String realname) {
        if (model == null) {
            this.model = new Model(u_id, alipayid, realname);
        }
    }

    public Call<BindALiModel> getCall(String baseURL) {

        // A Retrofit Call can run only once, so the previous one is cancelled and replaced on
        // every getCall.
        if (call != null) {
            call.cancel();
            call = null;
        }


        // Null only after cancel(); in that case no request is built and null is returned.
        if (model != null) {


            PersonBindALiAPI personBindALiAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(PersonBindALiAPI.class);

            Gson gson = new Gson();
            // Gson uses the Model field names as keys, e.g.
            // {"u_id":"5","alipayid":"a@b","realname":"Li"}; null fields are omitted by default.
            String bindali = gson.toJson(model);
            Debug.Hugin("person", "bind ali：" + bindali);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bindali);

            //调用接口
            call = personBindALiAPI.getData(requestBody);
        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }

    class Model {

        private String u_id;
        private String alipayid;
        private String realname;

        public Model(String u_id, String alipayid, String realname) {
            this.u_id = u_id;
            this.alipayid = alipayid;
            this.realname = realname;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    ", alipayid='" + alipayid + '\'' +
                    ", realname='" + realname + '\'' +
                    '}';
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public String getAlipayid() {
            return alipayid;
        }

        public void setAlipayid(String alipayid) {
            this.alipayid = alipayid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
