/*
 * Reads and writes boolean flags in the private preferences file named by FILE_NAME; putBoolean
 * uses apply, so the disk write happens asynchronously while later reads in this process see the
 * new value at once.
 */
package com.java.onebuy.utils;

import android.content.Context;

/**
 * 应用设置（偏好文件 "config"）
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "config";

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
