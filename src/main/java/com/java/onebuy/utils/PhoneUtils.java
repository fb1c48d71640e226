/*
 * Static accessors for device identifiers and build strings; the telephony getters share
 * getTelephonyManager, which looks up the service from OneApp.getContext() on each call.
 */
package com.java.onebuy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.java.onebuy.Project.OneApp;

/**
 * 设备信息（请求头和签名用），Context 取自 OneApp 公开的应用 Context
 */
public class PhoneUtils {

    /**
     * IMEI；没有电话权限或取不到时返回 null
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        try {
            // Any exception, such as a SecurityException without phone permission or a
            // NullPointerException when no TelephonyManager comes back, becomes null.
            return getTelephonyManager().getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * IMSI；没有电话权限或没有 SIM 卡时返回 null
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMSI() {
        try {
            return getTelephonyManager().getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Unlike the telephony getters, this call is not wrapped in try/catch, so any exception
        // from it reaches the caller.
        return Settings.Secure.getString(OneApp.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // 手机型号
    public static String getSystemModel() {
        return Build.MODEL;
    }

    // 系统版本号
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    private static TelephonyManager getTelephonyManager() {
        // Not cached; the cast yields null if getSystemService returns null.
        return (TelephonyManager) OneApp.getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }
}
