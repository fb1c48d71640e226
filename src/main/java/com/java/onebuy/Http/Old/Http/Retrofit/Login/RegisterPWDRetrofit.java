/*
 * Posts mobile, password, user_ip, code, type and uuid as one JSON body to RegisterPWDAPI.getData
 * and returns the Retrofit Call, which is typed to LoginModel rather than a model of its own. The
 * constructor captures all six strings in a Model. getCall cancels its previous Call, serializes
 * the Model with Gson, passes a label and the mobile to Debug.Hugin and wraps the JSON in a UTF-8
 * RequestBody. cancel() clears the Model, so getCall then returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.RegisterPWDAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class RegisterPWDRetrofit {
    private Model model;
    private Call<LoginModel> call;

    /**
     * Gson maps each of the six fields to a JSON key of the same name, including the underscore in
     * user_ip; toString and the accessors are not used for the body.
     */
    class Model{
        private String mobile;
        private String password;
        private String user_ip;
        private String code;
        private String type;
        private String uuid;

        public Model(String mobile,String password,String user_ip,String code,String type,String uuid){
            this.mobile = mobile;
            this.password = password;
            this.user_ip = user_ip;
            this.code = code;
            this.type = type;
            this.uuid = uuid;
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

        public String getUser_ip() {
            return user_ip;
        }

        public void setUser_ip(String user_ip) {
            this.user_ip = user_ip;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "mobile='" + mobile + '\'' +
                    ", password='" + password + '\'' +
                    ", user_ip='" + user_ip + '\'' +
                    ", code='" + code + '\'' +
                    ", type='" + type + '\'' +
                    ", uuid='" + uuid + '\'' +
                    '}';
        }
    }

    public RegisterPWDRetrofit(String mobile,String password,String user_ip,String code,String type,String uuid){
        // Always true in a constructor, since the field has no initializer.
        if(model == null){
            model  = new Model(mobile,password,user_ip,code,type,uuid);
        }
    }

    public void cancel(){
        model = null;
    }

    public Call<LoginModel> getCall(String baseUrl){
        // Each invocation cancels the last Call because a Retrofit Call cannot be executed again;
        // the new Call is built from the Model's current values.
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            RegisterPWDAPI registerPWDAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(RegisterPWDAPI.class);
            Gson gson = new Gson();
            String json = gson.toJson(model);
            // password and verification code are left out of the log
            Debug.Hugin("密码","密码输入字段：" + model.getMobile());
            call = registerPWDAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
}
