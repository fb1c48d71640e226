/*
 * Builds, without sending, a POST whose JSON body holds a single user id for PersonCenterAPI. The
 * id is stored once in a Model. Every getCall(url) cancels the call it gave out before, turns the
 * Model into JSON and asks the API for a new call on a Retrofit obtained for that url. cancel()
 * clears the Model, so later getCall calls return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.PersonCenter;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.PersonCenter.PersonCenterAPI;
import com.java.onebuy.Http.Old.Http.Model.PersonCenter.PersonCenterModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class PersonCenterRetrofit {

    Model model;
    Call<PersonCenterModel> call;

    public PersonCenterRetrofit(String u_id) {
        if(this.model == null)
            this.model = new Model(u_id);
    }

    public Call<PersonCenterModel> getCall(String url) {
        // Cancelling first keeps at most one call per object in use; a caller still holding the
        // old call finds it cancelled.
        if(this.call != null) {
            this.call.cancel();
            this.call = null;
        }
        if(model != null) {
            PersonCenterAPI personCenterAPI = RetrofitUtils.getRetrofitWithNoClient(url).create(PersonCenterAPI.class);
            String param = new Gson().toJson(model);
            Debug.Hugin("person_center", "person_center：" + param);
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), param);
            call = personCenterAPI.getData(body);
        }
        return call;
    }


    public void cancel() {
        this.model = null;
    }

    /**
     * The single field u_id becomes the only JSON key, for example {"u_id":"42"}, or {} when u_id
     * is null, because Gson skips nulls by default.
     */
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
