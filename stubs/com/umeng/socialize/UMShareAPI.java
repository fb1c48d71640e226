package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Umeng share's UMShareAPI (share and third-party sign-in service, not rebuilt):
 * one instance per process. getPlatformInfo signs in with no
 * platform app: it answers onStart, then onComplete with user data made from the platform asked for.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    private static final int ACTION_GET_PROFILE = 2;
    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String p = platform.name().toLowerCase();
        Map<String, String> data = new HashMap<>();
        data.put("uid", p + "-standin-uid");
        data.put("name", p + " user");
        data.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /** No platform app returns here, so there is nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
