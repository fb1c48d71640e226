/*
 * Builds a Retrofit Call to SignAPI.getData carrying a JSON body with one user id, and returns it
 * typed to SignModel. The Model is built once in the constructor and re-serialized on every
 * getCall, which cancels the prior Call first because a Retrofit Call cannot be executed twice.
 * cancel() discards the Model, after which getCall returns null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Home.SignAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.SignModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class SignRetrofit {
    Model model;
    Call<SignModel> call;

    class Model{
        private String u_id;

        public Model(String u_id){
            this.u_id = u_id;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        @Override
        public String toString() {
            return "Model{" +
                    "u_id='" + u_id + '\'' +
                    '}';
        }
    }

    public SignRetrofit( String u_id){
        if(model == null){
            model = new Model( u_id);
        }
    }

    public Call<SignModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            SignAPI signAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(SignAPI.class);
            Gson gson = new Gson();
            // JSON keys come from field names, not from toString: a u_id of "5" gives
            // {"u_id":"5"}.
            String mod = gson.toJson(model);
            Debug.Hugin("home","" + mod);
            call = signAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mod));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }
}
