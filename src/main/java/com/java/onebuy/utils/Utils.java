package com.java.onebuy.utils;

import android.content.Context;

/**
 * 工具库，初始化时保存应用的Context
 */
public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
