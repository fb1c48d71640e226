package com.umeng.socialize;

/** Plain stand-in for Umeng share's UMShareConfig (third-party sign-in service, not rebuilt): takes the one option the app sets, which changes nothing here. */
public class UMShareConfig {
    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
