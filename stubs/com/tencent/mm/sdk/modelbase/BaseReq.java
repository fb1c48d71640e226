package com.tencent.mm.sdk.modelbase;

/** Plain stand-in for the old WeChat SDK's BaseReq (payment and sign-in service, not rebuilt): the base of requests sent to WeChat. */
public abstract class BaseReq {
}
