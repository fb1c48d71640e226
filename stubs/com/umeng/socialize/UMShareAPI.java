package com.umeng.socialize;

import android.content.Context;

/**
 * Plain stand-in for Umeng share's UMShareAPI (share and third-party sign-in service, not rebuilt):
 * one instance per process, bound to the application context.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }
}
