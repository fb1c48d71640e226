/*
 * Adds common headers to every outgoing request: an X-SIGN value made by AES-encrypting a string
 * built from the Android ID and the current time, plus OS type, app version, device ID, device
 * model and OS version. It then passes the rewritten request down the chain.
 */
package com.java.onebuy.Http.Manager;

import com.java.onebuy.Common.Debug;
import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.utils.AESHelper;
import com.java.onebuy.utils.PhoneUtils;
import com.java.onebuy.utils.TimeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The time is read once per request, so X-SIGN changes between calls even for the same
        // device.
        String params_sign = "device_id=" + PhoneUtils.getAndroidId() + "&time=" + TimeUtils.getNowTimeMills();

        // Logs the Android ID through Debug.Hugin on every request.
        Debug.Hugin("WQWQW  "+ "device_id:" , PhoneUtils.getAndroidId());
        // addHeader appends, so a header already present on the request is kept alongside the new
        // one rather than replaced.
        Request request = chain.request()
                .newBuilder()
                .addHeader("X-SIGN", AESHelper.encrypt(params_sign))
                .addHeader("OS-TYPE", "1")
                .addHeader("APP-VERSION", PersonalInfo.VERSION_CODE)
                .addHeader("DEVICE-ID", PhoneUtils.getAndroidId())
                .addHeader("DEVICE-MODEL", PhoneUtils.getSystemModel())
                .addHeader("OS-VERSION", PhoneUtils.getSystemVersion())
                .build();
        String hValus = "X-SIGN=" + AESHelper.encrypt(params_sign) + " " +
                "OS-TYPE=1" + " " +
                "APP-VERSION=3.1.5" + " " +
                " DEVICE-ID" + PhoneUtils.getAndroidId() + " " +
                "DEVICE-MODEL=" + PhoneUtils.getSystemModel() + " " +
                "OS-VERSION=" + PhoneUtils.getSystemVersion();
        return chain.proceed(request);
    }
}
