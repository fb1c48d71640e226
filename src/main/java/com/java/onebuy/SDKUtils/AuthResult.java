/*
 * Turns the raw authorization map into three strings: resultStatus copied from the map, and
 * auth_code and result_code split out of the result value by "&" and matched by prefix. Any field
 * stays null when the map, the result entry or its pair is missing.
 */
package com.java.onebuy.SDKUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果（Map 里的 resultStatus、result）。
 * result 形如 success="true"&auth_code="xxx"&result_code="200"，从中取出 auth_code 和 result_code；
 * resultStatus 为 "9000" 且 result_code 为 "200" 表示授权成功
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets true 时去掉值两边的引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        String result = null;
        // Keys are compared with TextUtils.equals, so a null key is passed over rather than
        // throwing.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("auth_code=")) {
                authCode = getValue("auth_code=", pair, removeBrackets);
            } else if (pair.startsWith("result_code=")) {
                resultCode = getValue("result_code=", pair, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // Example: the pair auth_code="abc" gives "abc" with its quotes when removeBrackets is
        // false and abc when true; the length check keeps a lone quote mark from being cut into an
        // invalid range.
        if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
