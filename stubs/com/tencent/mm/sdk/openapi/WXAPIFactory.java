package com.tencent.mm.sdk.openapi;

import android.content.Context;

/**
 * Plain stand-in for the old WeChat SDK's WXAPIFactory (payment and sign-in service, not rebuilt):
 * the API it makes only records the app id it is registered with; nothing reaches WeChat.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredId = appId;

            @Override
            public boolean registerApp(String id) {
                registeredId = id;
                return true;
            }
        };
    }
}
