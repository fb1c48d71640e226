/*
 * Pulls the resultStatus and result entries out of a payment result map into two fields, which
 * callers read through the getters.
 */
package com.java.onebuy.SDKUtils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map）。
 * resultStatus 为 "9000" 表示支付成功，result 是需要到服务端验证的同步结果，memo 是说明文字
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null. Any key other than these two is skipped, and a
        // missing key leaves its field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
