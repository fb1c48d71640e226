/*
 * Sends error-level log lines through android.util.Log.
 */
package com.java.onebuy.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        // A null msg is logged as the text "null".
        Log.e(tag, String.valueOf(msg));
    }
}
