/*
 * Hands out RetrofitApiManager instances for the base URL returned by CommonsAPI.getApi(). Each
 * method builds a new Retrofit and client on every call. getThirdLoginApiWithClient, getApi and
 * getHeaderApi all use the header-signing client, while getApiWithToken and getsApiWithToken use
 * the token client.
 */
package com.java.onebuy.Http.Manager;

import com.java.onebuy.Common.CommonsAPI;

public class RetrofitManager {

    //第三方登录的接口
    public static RetrofitApiManager getThirdLoginApiWithClient() {
        return RetrofitUtils.getR2GsonWithHeader(CommonsAPI.getApi()).create(RetrofitApiManager.class);
    }

    /*
    * 一般请求
    * 有添加公共参数的拦截器
    *
    * */
    //一般使用的接口
    public static RetrofitApiManager getApi() {
        return RetrofitUtils.getR2GsonWithHeader(CommonsAPI.getApi()).create(RetrofitApiManager.class);

    }

    //需要上传TOKEN的接口
    public static RetrofitApiManager getApiWithToken(String token) {
        // The token is fixed into the client, so a changed token needs a new call to this method.
        return RetrofitUtils.getTokenR2GsonWithNoClient(CommonsAPI.getApi(), token).create(RetrofitApiManager.class);
    }

    /*
    * 包含公共数据
    * */
    public static RetrofitApiManager getHeaderApi() {
        return RetrofitUtils.getR2GsonWithHeader(CommonsAPI.getApi()).create(RetrofitApiManager.class);
    }

    /*
    * 一般微商城请求,仅需要上传TOKEN
    * */
    public static RetrofitApiManager getsApiWithToken(String token) {
        return RetrofitUtils.getTokenR2GsonWithNoClient(CommonsAPI.getApi(), token).create(RetrofitApiManager.class);
    }


}
