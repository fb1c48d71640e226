package com.tencent.mm.sdk.openapi;

/** Plain stand-in for the old WeChat SDK's IWXAPI (payment and sign-in service, not rebuilt). */
public interface IWXAPI {
    boolean registerApp(String appId);
}
