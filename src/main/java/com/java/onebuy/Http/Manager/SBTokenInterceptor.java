/*
 * Rewrites every request into a POST whose body is the fixed string given at construction,
 * labelled multipart/form-data, and adds the given token as an X-TOKEN header.
 */
package com.java.onebuy.Http.Manager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SBTokenInterceptor implements Interceptor {
    private String token;
    private String body;

    public SBTokenInterceptor(String token, String body) {
        this.token = token;
        this.body = body;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // post replaces the original method and body, whatever they were.
        Request request = chain.request()
                .newBuilder()
                .addHeader("X-TOKEN", token)
                .post(RequestBody.create(MediaType.parse("multipart/form-data"), body))
                .build();
        return chain.proceed(request);
    }
}
