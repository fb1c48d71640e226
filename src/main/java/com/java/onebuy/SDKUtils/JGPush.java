/*
 * Initialises JPush once per process with the application context; getInstance is synchronized so
 * concurrent first calls still create only one instance.
 */
package com.java.onebuy.SDKUtils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送初始化，应用里只有一个
 */
public class JGPush {
    private static JGPush instance;

    private JGPush(Context context) {
        JPushInterface.init(context.getApplicationContext());
    }

    public static synchronized JGPush getInstance(Context context) {
        if (instance == null) {
            instance = new JGPush(context);
        }
        return instance;
    }
}
