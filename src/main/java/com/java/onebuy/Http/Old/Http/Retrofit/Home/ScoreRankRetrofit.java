/*
 * Builds the Retrofit Call that posts a user id to ScoreRankAPI.getData and returns ScoreRankModel
 * data. The constructor stores the id in a Model, and each getCall cancels the Call it returned
 * before, then serializes that Model with Gson into a UTF-8 JSON body for a fresh Call. cancel()
 * nulls the Model, so later getCall invocations return null.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.google.gson.Gson;
import com.java.onebuy.Common.Debug;
import com.java.onebuy.Http.Old.Http.API.Home.ScoreRankAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.ScoreRankModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

//积分排名
public class ScoreRankRetrofit {
    Model model;
    Call<ScoreRankModel> call;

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

    public ScoreRankRetrofit(String  u_id){
        if(model == null){
            model = new Model(u_id);
        }
    }

    public Call<ScoreRankModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        if(model != null){
            ScoreRankAPI homeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(ScoreRankAPI.class);
            Gson gson = new Gson();
            // Produces {"u_id":"..."} from the field name; Gson drops the key when the id is null.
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
