/*
 * Builds a Retrofit Call for HomeBannerAPI.getData at a caller-given base URL. Unlike its siblings
 * it sends no request body, so the empty Model only marks the object as live, and cancel() clears
 * it.
 */
package com.java.onebuy.Http.Old.Http.Retrofit.Home;

import com.java.onebuy.Http.Old.Http.API.Home.HomeBannerAPI;
import com.java.onebuy.Http.Old.Http.Model.Home.HomeBannerModel;
import com.java.onebuy.Http.Old.Http.RetrofitUtils;

import retrofit2.Call;

public class HomeBannerRetrofit {
    Model model;
    Call<HomeBannerModel> call;

    class Model{

    }

    public HomeBannerRetrofit(){
        if(model == null){
            model = new Model();
        }
    }

    public Call<HomeBannerModel> getCall(String baseUrl){
        if(call != null){
            call.cancel();
            call = null;
        }
        // Model is null after cancel(), so getCall then returns null.
        if(model != null){
            HomeBannerAPI homeAPI = RetrofitUtils.getRetrofitWithNoClient(baseUrl).create(HomeBannerAPI.class);
            call = homeAPI.getData();
        }
        return call;
    }

    public void cancel(){
        model = null;
    }
}
