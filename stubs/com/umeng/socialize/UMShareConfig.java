package com.umeng.socialize;

/** Plain stand-in for Umeng share's UMShareConfig (third-party sign-in service, not rebuilt): holds the one option the app sets. */
public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;

    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
