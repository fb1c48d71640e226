/*
 * Posts an identifier and a type as JSON to RegisterCheckAPI.getData and returns the Retrofit Call
 * typed to RegisterCheckModel. The constructor stores both in a Model. getCall cancels its earlier
 * Call, serializes the Model with Gson, passes the JSON to Debug.Hugin and wraps it in a UTF-8
 * RequestBody. cancel() nulls the Model, so getCall then returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.RegisterCheckAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.RegisterCheckModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RegisterCheckRetrofit {
    private Model model;
    private Call<RegisterCheckModel> call;

    class Model{
        /**
         * This field is filled from the constructor's uuid argument and read or written through
         * getUuid/setUuid, yet it is serialized under the key mobile.
         */
        private String mobile;
        private String type;

        public Model(String uuid,String type){
            this.mobile = uuid;
            this.type = type;
        }

        public String getUuid() {
            return mobile;
        }

        public void setUuid(String uuid) {
            this.mobile = uuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "mobile='" + mobile + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }

    public RegisterCheckRetrofit(String uuid, String type){
        if(model == null){
            model = new Model(uuid,type);
        }
    }

    public void cancel(){
        model = null;
    }

    public Call<RegisterCheckModel> getCall(String baseUrl){
        // A Retrofit Call runs once, so the old one is cancelled and dropped.
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            RegisterCheckAPI registerCheckAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(RegisterCheckAPI.class);
            Gson gson = new Gson();
            // A uuid of "123" and a type of "1" therefore produce {"mobile":"123","type":"1"}.
            String json = gson.toJson(model);
            Debug.Hugin("注册","注册检测输入字段：" + json);
            call = registerCheckAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
}
