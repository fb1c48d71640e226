/*
 * Builds OkHttp clients. genericClient returns a client with a 10 MiB disk cache and one
 * interceptor registered at both the application and network level. That interceptor chooses
 * network or cache for each request from the current connectivity, using isNetworkReachable, and
 * rewrites the Cache-Control header of responses. getToken and getHeader return clients that each
 * add one header interceptor and have no cache. Every call builds a new client.
 */
package com.java.onebuy.Http.Manager;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Client {

    public OkHttpClient genericClient(final Activity activity) {
        // The cache lives in an HttpCache folder under the application's cache directory, which
        // Android may clear when storage runs low.
        File cacheFile = new File(activity.getApplicationContext().getCacheDir().getAbsolutePath(), "HttpCache");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int SIZE_OF_CACHE = 10 * 1024 * 1024;
        // 60 * 60 * 24 = 86,400 seconds.
        int maxStale = 60 * 60 * 24;
        Cache cache = new Cache(cacheFile, SIZE_OF_CACHE);

        Interceptor cacheInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // When reachable, the request skips the cache. When not, FORCE_CACHE makes
                        // OkHttp answer only from the cache, and with no stored entry it returns a
                        // 504 response without touching the network.
                        if (isNetworkReachable(activity.getApplicationContext())) {
                            request = request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                        } else {
                            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                        }

                        Response response = chain.proceed(request);
                        // Reachability is read a second time, so it can differ from the first
                        // check. The Cache-Control rewrite applies to the response handed back to
                        // the caller and, as a network interceptor, to the response the cache
                        // stores: max-age 5 seconds when online, only-if-cached with a one-day
                        // stale limit when offline.
                        if (isNetworkReachable(activity.getApplicationContext())) {
                            int networkMaxAge = 5;
                            response = response.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, max-age=" + networkMaxAge)
                                    .build();
                        } else {
                            response = response.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, only-if-cached, max-stale="
                                            + maxStale)
                                    .build();
                        }
                        return response;
                    }
        };

        // Connect timeout is 2 seconds, while read and write timeouts keep OkHttp's defaults.
        return new OkHttpClient.Builder()
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(2000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .build();
    }

    // 获取当前网络状态
    public Boolean isNetworkReachable(Context context) {
        // Returns a boxed Boolean, but every path yields true or false, never null.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that case is reported
        // as unreachable.
        if (netInfo == null) {
            return false;
        }
        // isAvailable reports whether connectivity is possible, not whether a server answers, so
        // true does not guarantee that a request succeeds.
        return netInfo.isAvailable();

    }

    /**
     * The token is fixed into the client at build time; requests use OkHttp default timeouts and
     * no cache.
     */
    public OkHttpClient getToken(String token) {
        TokenInterceptor tokenInterceptor = new TokenInterceptor(token);
        return new OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .build();
    }

    /**
     * Adds the device and signature headers from HeaderInterceptor but no token.
     */
    public OkHttpClient getHeader() {
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .build();
    }

}
