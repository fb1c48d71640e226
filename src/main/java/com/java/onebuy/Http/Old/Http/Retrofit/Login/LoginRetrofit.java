/*
 * Posts mobile, password and lat/lng strings as a JSON body to LoginAPI.getData and returns the
 * Retrofit Call typed to LoginModel. The constructor captures all four values in a Model. getCall
 * cancels its previous Call, serializes the Model with Gson, passes a label and the mobile to
 * Debug.showData, and wraps the JSON in a UTF-8 RequestBody. cancel() clears the Model, after
 * which getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.LoginAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class LoginRetrofit {
    /**
     * Its field names are the JSON keys the server receives, so renaming a field changes the
     * request; the getters, setters and toString play no part in serialization.
     */
    class Model{
        private String mobile;
        private String password;
        private String lat;
        private String lng;

        public Model(String mobile,String password,String lat,String lng){
            this.mobile = mobile;
            this.password = password;
            this.lat = lat;
            this.lng = lng;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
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

        @Override
        public String toString() {
            return "Model{" +
                    "mobile='" + mobile + '\'' +
                    ", password='" + password + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    '}';
        }
    }

    private Model model;
    private Call<LoginModel> call;

    public LoginRetrofit(String mobile,String password,String lat,String lng){
        if(model == null){
            model = new Model(mobile,password,lat,lng);
        }
    }

    public Call<LoginModel> getCall(String baseUrl){
        // The previous Call is cancelled before a fresh one is created, since a Retrofit Call runs
        // only once.
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            LoginAPI loginAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(LoginAPI.class);
            Gson gson = new Gson();
            // Every field goes into the body, e.g.
            // {"mobile":"123","password":"p","lat":"30.1","lng":"120.2"}; a null lat or lng is
            // left out by Gson's defaults.
            String json = gson.toJson(model);
            // the password is left out of the log
            Debug.showData(true,"登入字段:" + model.getMobile());
            call = loginAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }

}
