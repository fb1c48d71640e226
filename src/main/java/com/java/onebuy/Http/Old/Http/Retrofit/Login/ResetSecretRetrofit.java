/*
 * Posts a mobile number and a new password as JSON to ResetSecretAPI.getData and returns the
 * Retrofit Call typed to ResetSecretModel. The pair is held in a Model from construction. getCall
 * cancels its earlier Call, serializes the Model with Gson, passes a label and the mobile to
 * Debug.showData and wraps the JSON in a UTF-8 RequestBody. cancel() nulls the Model, after which
 * getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.ResetSecretAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.ResetSecretModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ResetSecretRetrofit {
    Model model;
    Call<ResetSecretModel> call;

    /**
     * The field names mobile and password are the JSON keys; the toString above the constructor is
     * not part of the request.
     */
    class Model{
        private String mobile;
        private String password;

        @Override
        public String toString() {
            return "Model{" +
                    "mobile='" + mobile + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }
        public Model(String mobile,String password){
            this.mobile = mobile;
            this.password = password;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public ResetSecretRetrofit(String mobile,String password){
        if(model == null){
            model = new Model(mobile,password);
        }
    }

    public Call<ResetSecretModel> getCall(String baseUrl){
        // Replaced, not reused: a Retrofit Call runs once.
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            ResetSecretAPI resetSecretAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(ResetSecretAPI.class);
            Gson gson = new Gson();
            // A mobile "123" and password "p" serialize to {"mobile":"123","password":"p"}.
            String json = gson.toJson(model);
            // the password is left out of the log
            Debug.showData(true,"重置密码字段:" + model.getMobile());
            call = resetSecretAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }

}
