/*
 * Maps a failed network call to an exception that carries a user-facing Chinese message.
 * handleException wraps the original error in the nested ResponseCode.Throwable, which shadows
 * java.lang.Throwable inside this class. It then picks the message by testing the error's type in
 * a fixed order. Public response-code constants sit alongside it for callers.
 */
package com.java.onebuy.Http.Manager;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.java.onebuy.utils.LogUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ResponseCode {


    /**
     * UNAUTHORIZED(401)：未授权的请求<br>
     * FORBIDDEN（403) ,禁止访问<br>
     * NOT_FOUND(404)  ,接口不存在<br>
     * REQUEST_TIMEOUT(408) , 请求超时<br>
     * GATEWAY_TIMEOUT(504) ，网关响应超时<br>
     * INTERNAL_SERVER_ERROR(500)，服务器内部错误<br>
     * BAD_GATEWAY(502) ，无效的请求<br>
     * SERVICE_UNAVAILABLE(503)，，服务器挂了<br>
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;

    /**
     * 该项目中各类响应码
     */
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = 1;
    public static final int CODE_ZFB = 3;
    public static final int CODE_LOGIN_OUT = 101;
    public static final int CODE_ERROR = 655;

    public static Throwable handleException(java.lang.Throwable e) {
        // The wrapper keeps e as its cause, so getMessage() returns e.toString(), while the chosen
        // text goes only into the public message field.
        Throwable ex = new Throwable(e);
        LogUtil.e("ThrowablenHandle", "[throwable]" + ex.toString());
        if (e instanceof HttpException) {
            int httpCode = ((HttpException) e).code();
            // The switch has only a default branch, so every HTTP status, from 401 to 503 alike,
            // gets the same message.
            switch (httpCode) {
                // 拓展服务器维护时的状态判定(如503)
                default:
                    ex.message = "网络错误";
                    break;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ex.message = "数据异常";
        } else if (e instanceof ConnectException) {
            ex.message = "网络连接失败";
        } else if (e instanceof SocketTimeoutException) {
            ex.message = "连接超时,请检查网络";
        } else if (e instanceof SSLHandshakeException) {
            ex.message = "证书验证失败";
        } else {
            ex.message = "请求超时";
        }
        return ex;
    }

    /**
     * Named Throwable but extends Exception; inside this file the simple name refers to this
     * class, which is why the real one is written java.lang.Throwable.
     */
    public static class Throwable extends Exception {
        /**
         * Public and mutable, set by handleException, and separate from getMessage().
         */
        public String message;

        public Throwable(java.lang.Throwable e) {
            super(e);
        }
    }

}
