/*
 * Posts a mobile number as JSON to CodeAPI.getData and returns the Retrofit Call typed to
 * CodeModel. The number is fixed in a Model at construction. getCall cancels whatever Call it
 * produced before, serializes the Model with Gson, passes the JSON to Debug.Hugin and wraps it in
 * a UTF-8 JSON RequestBody. cancel() clears the Model, so a later getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.CodeAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.CodeModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class CodeRetrofit {
    class Model{
        private String mobile;

        public Model(String mobile){
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "mobile='" + mobile + '\'' +
                    '}';
        }
    }

    private Model model;
    private Call<CodeModel> call;

    public CodeRetrofit(String mobile){
        if(model == null){
            model = new Model(mobile);
        }
    }

    public Call<CodeModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            CodeAPI codeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(CodeAPI.class);
            Gson gson = new Gson();
            // A mobile of "123" serializes to {"mobile":"123"}; a null mobile is omitted, giving
            // {}.
            String json = gson.toJson(model);
            Debug.Hugin("验证码","验证码输入字段：" + json);
            call = codeAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }

}
