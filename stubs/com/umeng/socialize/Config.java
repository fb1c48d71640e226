package com.umeng.socialize;

/** Plain stand-in for Umeng share's Config (share and sign-in service, not rebuilt). */
public class Config {
    public static boolean DEBUG = false;
}
