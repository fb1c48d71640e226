package com.umeng.analytics;

import android.content.Context;

/**
 * Plain stand-in for Umeng analytics' MobclickAgent (a telemetry service, not rebuilt). The served
 * com.umeng.umsdk:common aar can't run under Robolectric: its obfuscated bytecode lacks the stack map
 * frames that the verifier needs. Nothing is recorded or sent.
 */
public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void enableEncrypt(boolean enable) {
    }

    public static void setDebugMode(boolean debug) {
    }
}
