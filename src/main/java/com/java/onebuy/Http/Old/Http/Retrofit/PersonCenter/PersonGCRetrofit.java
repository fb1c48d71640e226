/*
 * Prepares a POST to PersonGCAPI whose JSON body holds one user id under the key uid. The
 * constructor stores the id in a Model. getCall(url) cancels the call it returned last, serializes
 * the Model and hands back a new call that has not been started. When cancel() has cleared the
 * Model, getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonGCAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonGCModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonGCRetrofit {
    private Model model;
    /**
     * Last call returned; it is cancelled at the start of the next getCall.
     */
    private Call<PersonGCModel> call;

    public PersonGCRetrofit(String uid) {
        if(this.model == null)
            this.model = new Model(uid);
    }

    public Call<PersonGCModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonGCAPI gcapi = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonGCAPI.class);
            // The key is uid, not u_id, because Gson uses the field name; an id "3" gives
            // {"uid":"3"}.
            String param = new Gson().toJson(model);
            Debug.Hugin("person cards", "cards：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = gcapi.getData(body);
        }
        return call;
    }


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
