/*
 * Prepares a POST to PersonGoodsAPI with a JSON body holding one user id under the key uid. The id
 * is stored in a Model when the object is built. Each getCall(url) cancels the previously returned
 * call, serializes the Model with Gson and returns a new unstarted call. Once cancel() has cleared
 * the Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonGoodsAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGoodsModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonGoodsRetrofit {
    private Model model;
    private Call<PersonGoodsModel> call;

    public PersonGoodsRetrofit(String uid) {
        if(this.model == null)
            this.model = new Model(uid);
    }

    public Call<PersonGoodsModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonGoodsAPI gcapi = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonGoodsAPI.class);
            // For uid "3" this yields {"uid":"3"}; Gson reads the field itself and never calls
            // getUid.
            String param = new Gson().toJson(model);
            Debug.Hugin("person", "goods：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = gcapi.getData(body);
        }
        return call;
    }


    /**
     * Clearing the Model makes every later getCall return null instead of a request.
     */
    public void cancel() {
        this.model = null;
    }

    class Model {
        private String uid;

        public Model(String uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "uid='" + uid + '\'' +
                    '}';
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
