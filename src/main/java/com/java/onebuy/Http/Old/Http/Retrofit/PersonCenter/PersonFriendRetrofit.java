/*
 * Creates a call to PersonFriendAPI whose JSON body carries one user id. The constructor wraps the
 * id in a Model. getCall(url) cancels the previously returned call, serializes the Model with Gson
 * into a UTF-8 JSON body and returns the new call unstarted, so the caller decides when to run it.
 * Once cancel() has set the Model to null, getCall yields null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonFriendAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonFriendModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonFriendRetrofit {

    /**
     * Null after cancel(); getCall tests it before building anything.
     */
    Model model;
    Call<PersonFriendModel> call;

    public PersonFriendRetrofit(String u_id) {
        if(this.model == null)
            this.model = new Model(u_id);
    }

    public Call<PersonFriendModel> getCall(String url) {
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonFriendAPI personFriendAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonFriendAPI.class);
            // With u_id "9" the body is {"u_id":"9"}; with a null id Gson writes {} because it
            // skips null fields by default.
            String param = new Gson().toJson(model);
            Debug.Hugin("friend", "friend ：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personFriendAPI.getData(body);
        }
        return call;
    }


    public void cancel() {
        this.model = null;
    }

    class Model {
        private String u_id;

        public Model(String u_id) {
            this.u_id = u_id;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    '}';
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }
    }
}
