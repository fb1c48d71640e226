package com.mobile.auth.gatewayauth.model;

/** Plain stand-in for the Aliyun number-auth InitResult (carrier sign-in service, not rebuilt): the app only keeps it. */
public class InitResult {
}
