/*
 * Sends the login request and builds Retrofit instances for the other endpoint interfaces.
 * getRetrofitWithNoClient reuses one static OkHttpClient with 15 second timeouts, while
 * getRetrofitWithClient builds a cache-aware client from Client for each call.
 */
package com.java.onebuy.Http.Old.Http;

import android.app.Activity;

import com.google.gson.Gson;
import com.java.onebuy.Http.Old.Http.API.Login.LoginAPI;
import com.java.onebuy.Http.Old.Http.Model.Login.LoginModel;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {
    private static final int DEFAULT_TIMEOUT = 15;  //超时时长
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//连接超时时长
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//写入超时时长
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)//读取超时时长
            .build();
    public Call<LoginModel> getLoginData(String baseUrl, String mobile, String passWord) {

        final Retrofit retrofit = getRetrofitWithNoClient(baseUrl);

        LoginAPI purchaseApi = retrofit.create(LoginAPI.class);//具体的retorfit实例
        // HashMap order is not fixed, so keys may appear in either order, e.g. mobile "123" and
        // password "abc" give {"mobile":"123","password":"abc"} or the reverse.
        HashMap<String, String> map = new HashMap();
        map.put("mobile", mobile);
        map.put("password", passWord);

        String jsonStr = new Gson().toJson(map);

        /**
         * 需要把post数据放入RequestBody  ;type要和Content-Type一样,这里该为json格式的
         */
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        // The Call is returned unexecuted; the caller must execute or enqueue it.
        return purchaseApi.getData(requestBody);
    }

    /**
     * Retrofit rejects a baseUrl whose path does not end in a slash.
     */
    public static Retrofit getRetrofitWithNoClient(String baseUrl) {
        return new Retrofit.Builder()
                .client(okHttpClient).baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * A new Client and OkHttpClient are made per call, but they write to the same shared Cache.
     */
    public static Retrofit getRetrofitWithClient(String baseUrl, Activity activity) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new Client().genericClient(activity))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}
