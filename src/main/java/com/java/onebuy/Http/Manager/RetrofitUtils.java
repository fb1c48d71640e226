/*
 * Builds Retrofit instances that differ in two choices: Gson or FastJson for converting bodies,
 * and which OkHttpClient carries the calls. Variants without a client use Retrofit's default
 * OkHttpClient. The others take one from Client: the cached, connectivity-aware client, which
 * needs an Activity, the header-signing client or the token client. Every call builds a new
 * Retrofit and, where one is set, a new client.
 */
package com.java.onebuy.Http.Manager;

import android.app.Activity;

import com.java.onebuy.Http.Manager.Factory.FastJsonConverterFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    public static Retrofit getR2GsonWithNoClient(String url) {
        // Retrofit's builder throws IllegalArgumentException unless the base URL ends with a
        // slash, so url must end in "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit getR2GsonWithHeader(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new Client().getHeader())
                .build();
        return retrofit;
    }


    public static Retrofit getR2GsonWithClient(String url, Activity activity) {
        // The client's interceptor keeps a reference to this Activity for its connectivity checks.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(new Client().genericClient(activity))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }


    public static Retrofit getR2FJWithNoClient(String url) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit getR2FJWithClient(String url, Activity activity) {
        // Same as getR2GsonWithClient but converts bodies with FastJson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(new Client().genericClient(activity))
                .addConverterFactory(FastJsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static Retrofit getTokenR2GsonWithNoClient(String url, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create())
                .client(new Client().getToken(token))
                .build();
        return retrofit;
    }

}
