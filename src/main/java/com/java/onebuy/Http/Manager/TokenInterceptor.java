/*
 * Adds the token plus the same signature, version and device headers as HeaderInterceptor to every
 * request, but builds the signature from the IMEI and the current time.
 */
package com.java.onebuy.Http.Manager;

import com.java.onebuy.PersonInfo.PersonalInfo;
import com.java.onebuy.utils.AESHelper;
import com.java.onebuy.utils.PhoneUtils;
import com.java.onebuy.utils.TimeUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private String token;
    /**
     * Starts empty and is set from the IMSI when one is available. The field persists across
     * calls, so a later null IMSI leaves the previous value in place.
     */
    private String device_id = "";

    public TokenInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String imsi = PhoneUtils.getIMSI();
        if (imsi != null) {
            device_id = PhoneUtils.getIMSI();
        }
        // The signature uses the IMEI, while the DEVICE-ID header carries device_id, which comes
        // from the IMSI.
        String params_sign = "device_id=" + PhoneUtils.getIMEI() + "&time=" + TimeUtils.getNowTimeMills();

        Request request = chain.request()
                .newBuilder()
                .addHeader("X-TOKEN", token)
                .addHeader("X-SIGN", AESHelper.encrypt(params_sign))
                .addHeader("OS-TYPE", "1")
                .addHeader("APP-VERSION", PersonalInfo.VERSION_CODE)
                .addHeader("DEVICE-ID", device_id)
                .addHeader("DEVICE-MODEL", PhoneUtils.getSystemModel())
                .addHeader("OS-VERSION", PhoneUtils.getSystemVersion())
                .build();
        return chain.proceed(request);
    }
}
