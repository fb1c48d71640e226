package com.umeng.socialize.bean;

/** Plain stand-in for Umeng share's SHARE_MEDIA (share and third-party sign-in service, not rebuilt): the platforms the app names. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    SINA,
    QQ,
    QZONE
}
