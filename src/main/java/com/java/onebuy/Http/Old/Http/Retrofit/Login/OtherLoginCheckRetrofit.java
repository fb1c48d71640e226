/*
 * Posts a uuid, a type and lat/lng strings as JSON to OtherLoginCheckAPI.getData and returns the
 * Retrofit Call typed to OtherLoginCheckModel. The values are fixed in a Model at construction.
 * Each getCall cancels the Call it created last, serializes the Model with Gson, passes the JSON
 * to Debug.Hugin and wraps it in a UTF-8 RequestBody. After cancel() the Model is null and getCall
 * returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Login;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Login.OtherLoginCheckAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.OtherLoginCheckModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class OtherLoginCheckRetrofit {
    private Model model;
    private Call<OtherLoginCheckModel> call;

    /**
     * This Model has no toString; only the four field names matter, because they become the JSON
     * keys.
     */
    class Model{
        private String uuid;
        private String type;
        private String lat;
        private String lng;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public Model(String uuid,String type,String lat,String lng){
            this.uuid = uuid;
            this.type = type;
            this.lat = lat;
            this.lng = lng;
        }
    }

    public OtherLoginCheckRetrofit(String uuid, String type, String lat, String lng){
        if(model == null){
            model = new Model(uuid,type,lat,lng);
        }
    }

    /**
     * Declared before getCall but works the same way: it only nulls the Model.
     */
    public void cancel(){
        model = null;
    }

    public Call<OtherLoginCheckModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            OtherLoginCheckAPI otherLoginCheckAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(OtherLoginCheckAPI.class);
            Gson gson = new Gson();
            // E.g. uuid "abc", type "1" and null coordinates give {"uuid":"abc","type":"1"}.
            String json = gson.toJson(model);
            Debug.Hugin("登录","第三方检测输入字段：" + json);
            call = otherLoginCheckAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
        }
        return call;
    }
}
