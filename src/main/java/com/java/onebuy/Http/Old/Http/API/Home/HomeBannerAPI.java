/*
 * Retrofit service whose getData sends a POST with no parameters to home/banner and maps the reply
 * to HomeBannerModel.
 */
package com.java.onebuy.Http.Old.Http.API.Home;

import com.java.onebuy.Http.Old.Http.Model.Home.HomeBannerModel;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * Description: 首页Banner
 * 路径由类名推得: home/banner
 */

public interface HomeBannerAPI {
    @POST("home/banner")
    Call<HomeBannerModel> getData();
}
