/*
 * Looks up data for a single code through LogisticsAPI. The code is wrapped in an inner Model,
 * which getCall serializes with Gson into a UTF-8 JSON RequestBody before returning a new
 * Call<LogisticsModel>. Each getCall cancels the one before it, and after cancel() it returns
 * null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.LogisticsAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.LogisticsModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class LogisticsRetrofit {

    Call<LogisticsModel> call;
    Model model;

    public LogisticsRetrofit(String code) {
        if (model == null) {
            this.model = new Model(code);
        }
    }

    public Call<LogisticsModel> getCall(String baseURL) {

        // A Call executes only once, so a new one is built on each getCall and the old one is
        // cancelled.
        if (call != null) {
            call.cancel();
            call = null;
        }


        if (model != null) {


            LogisticsAPI logisticsAPI = RetrofitUtils.getRetrofitWithNoClient(baseURL).create(LogisticsAPI.class);

            Gson gson = new Gson();
            // A code of "333" produces {"code":"333"}; a null code produces {} because Gson skips
            // null fields by default.
            String logistic = gson.toJson(model);
            Debug.Hugin("persoanl", "logistic：" + logistic);

            //构建请求体
            final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), logistic);

            //调用接口
            call = logisticsAPI.getData(requestBody);
        }
        return call;
    }

    public void cancel() {
        this.model = null;
    }


    class Model {

        /**
         * code : 333
         */

        private String code;

        public Model(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
