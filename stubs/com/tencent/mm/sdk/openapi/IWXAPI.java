package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/** Plain stand-in for the old WeChat SDK's IWXAPI (payment and sign-in service, not rebuilt). */
public interface IWXAPI {
    boolean registerApp(String appId);

    /** hands a request (e.g. a PayReq) to WeChat; false when it could not be sent */
    boolean sendReq(BaseReq req);
}
