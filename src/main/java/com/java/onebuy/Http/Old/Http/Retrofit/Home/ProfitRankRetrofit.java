/*
 * Sends a user id as a JSON body to ProfitRankAPI.getData and returns the Retrofit Call producing
 * ProfitRankModel. getCall cancels its previous Call, then builds a new one from the Model set in
 * the constructor. cancel() clears that Model, so later getCall invocations return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Home.ProfitRankAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.ProfitRankModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ProfitRankRetrofit {
    Model model;
    Call<ProfitRankModel> call;

    class Model{
        private String u_id;

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }

        public Model(String u_id){
            this.u_id = u_id;
        }
    }

    public ProfitRankRetrofit(String  u_id){
        // Always true here, since the field starts null.
        if(model == null){
            model = new Model(u_id);
        }
    }

    public Call<ProfitRankModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            ProfitRankAPI homeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(ProfitRankAPI.class);
            Gson gson = new Gson();
            // The body holds one key, u_id, e.g. {"u_id":"7"}; a null id yields an empty object
            // {}.
            String mod = gson.toJson(model);
            Debug.Hugin("home","" + mod);
            call = homeAPI.getData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),mod));
        }
        return call;
    }

    public void cancel(){
        model = null;
    }
}
