package com.mobile.auth.gatewayauth;

import android.content.Context;

/** Plain stand-in for the Aliyun number-auth CustomInterface (carrier sign-in service, not rebuilt). */
public interface CustomInterface {
    void onClick(Context context);
}
