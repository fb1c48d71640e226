package com.mobile.auth.gatewayauth;

/** Plain stand-in for the Aliyun number-auth AuthRegisterViewConfig (carrier sign-in service, not rebuilt): there is no auth page to add views to. */
public class AuthRegisterViewConfig {

    public static class Builder {
        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
