package com.java.onebuy.Common;

import android.util.Log;

/**
 * 调试日志：Munin 用统一标签，Hugin 自带标签，showData 由调用处决定是否输出
 */
public class Debug {
    //发布版本可设为 false，关闭 Munin 和 Hugin 的输出
    public static boolean DEBUG = true;

    private static final String TAG = "onebuy";

    public static void Munin(String msg) {
        if (DEBUG) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    // 内容可以是任意类型，按 String.valueOf 输出
    public static void Hugin(String tag, Object msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void showData(boolean show, String msg) {
        if (show) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
