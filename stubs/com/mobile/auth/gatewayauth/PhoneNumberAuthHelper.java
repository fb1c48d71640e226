package com.mobile.auth.gatewayauth;

import android.content.Context;

import com.mobile.auth.gatewayauth.model.InitResult;

import java.util.UUID;

/**
 * Plain stand-in for the Aliyun number-auth PhoneNumberAuthHelper (carrier one-tap sign-in service, not
 * rebuilt): no carrier is asked and no auth page is shown. getLoginToken hands the listener a fresh
 * one-time token string at once, which the app sends on to its own server as the login token.
 */
public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public InitResult checkAuthEnvEnable() {
        return new InitResult();
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
    }

    public void getLoginToken(int timeoutMs) {
        if (listener != null) {
            listener.onTokenSuccess("standin-" + UUID.randomUUID());
        }
    }

    public void quitAuthActivity() {
    }

    public void onDestroy() {
        listener = null;
    }
}
