/*
 * Builds OkHttp clients whose one interceptor chooses network or cache by current connectivity and
 * rewrites response Cache-Control headers to match. Every client built here writes into a single
 * static Cache that sharedCache creates on first use, and isNetworkReachable supplies the online
 * or offline decision on both the request and the response side.
 */
package com.java.onebuy.Http.Old.Http;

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
    /**
     * Each call builds a new client that shares one 10 MiB Cache over the HttpCache directory.
     */
    public OkHttpClient genericClient(final Activity activity) {
        final File cacheDir = new File(activity.getApplicationContext().getCacheDir().getAbsolutePath(), "HttpCache");

        /**
         * 设置缓存 10M
         */
        final Cache cache = sharedCache(cacheDir);
        final Interceptor cacheInterceptor = new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {

                        Request request = chain.request();

                        // Online requests skip the cache entirely; offline ones may only be served
                        // from it, and OkHttp answers 504 when nothing matching is cached.
                        request = isNetworkReachable(activity.getApplicationContext()) ? request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build() :
                                request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();

                        Response originalResponse = chain.proceed(request);
                        // Connectivity is checked again here, so a change during the call can pair
                        // a forced-network request with offline headers.
                        if (isNetworkReachable(activity.getApplicationContext())) {
                            int maxAge = 5; // read from cache for 5 s
                            // As a network interceptor this rewrite governs what the cache stores,
                            // letting a response be reused for 5 seconds whatever the server sent.
                            return originalResponse.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, max-age=" + maxAge)
                                    .build();
                        } else {
                            // 60 * 60 * 24 = 86400 seconds, so cached data up to one day stale is
                            // accepted.
                            int maxStale = 60 * 60 * 24; // tolerate 1 day
                            return originalResponse.newBuilder()
                                    .removeHeader("Pragma")
                                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                    .build();
                        }
                    }

                };
        // The interceptor is registered at both levels: the application pass forces the cache
        // mode, the network pass rewrites headers before storage.
        return new OkHttpClient.Builder()
                .addInterceptor(cacheInterceptor)
                .addNetworkInterceptor(cacheInterceptor)
                .connectTimeout(2000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .build();
    }


    private static Cache httpCache;

    /**
     * The first caller's directory fixes the cache location; later cacheDir arguments are ignored
     * once httpCache exists.
     */
    private static synchronized Cache sharedCache(File cacheDir) {
        if (httpCache == null) {
            httpCache = new Cache(cacheDir, 10 * 1024 * 1024);
        }
        return httpCache;
    }

    /**
     * 判断网络是否可用
     */
    public Boolean isNetworkReachable(Context context) {
        NetworkInfo current = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        current = cm.getActiveNetworkInfo();
        // No active network yields null, which counts as unreachable.
        if (current == null) {
            return false;
        }
        return (current.isAvailable());
    }

}
