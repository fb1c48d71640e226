package com.mobile.auth.gatewayauth;

/** Plain stand-in for the Aliyun number-auth TokenResultListener (carrier sign-in service, not rebuilt). */
public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
