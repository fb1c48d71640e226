package com.umeng.socialize.utils;

/** Plain stand-in for Umeng share's utils.Log (share service, not rebuilt): writes to the Android log. */
public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
