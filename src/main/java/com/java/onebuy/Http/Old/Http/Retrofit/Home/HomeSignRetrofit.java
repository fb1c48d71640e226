/*
 * Wraps one user id in a Model, serializes it with Gson into a JSON request body and hands it to
 * HomeSignAPI.getData, returning the resulting Retrofit Call. Each getCall first cancels the Call
 * it made last time and builds a fresh one, since a Retrofit Call can run only once. cancel()
 * drops the model, so later getCall invocations return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Home.HomeSignAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.HomeSignModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class HomeSignRetrofit {
    Model model;
    Call<HomeSignModel> call;


    public HomeSignRetrofit( String u_id){
        if(model == null){
            model = new Model( u_id);
        }
    }

    public Call<HomeSignModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            HomeSignAPI homeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(HomeSignAPI.class);
            Gson gson = new Gson();
            // Gson writes the private field by name, e.g. {"u_id":"42"}; a null id is omitted,
            // giving {}.
            String mod = gson.toJson(model);
            Debug.Hugin("home","" + mod);
            call = homeAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mod));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }

    public class Model{
        private String  u_id;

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
}
