package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for Umeng share's PlatformConfig (share and third-party sign-in service, not rebuilt):
 * keeps the app keys each platform was given.
 */
public class PlatformConfig {
    private static final Map<String, String[]> keys = new HashMap<>();

    public static void setWeixin(String appId, String appSecret) {
        keys.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        keys.put("SINA", new String[]{appKey, appSecret, redirectUrl});
    }

    public static void setQQZone(String appId, String appKey) {
        keys.put("QQ", new String[]{appId, appKey});
    }
}
