/*
 * Reads the saved location JSON. When both province and city are present, it copies them into
 * PersonalInfo and sets the success flag. Whether or not parsing succeeds, the outcome is posted
 * to the caller's handler as message 52 with an Integer 0 or 1 in obj.
 */
package com.java.onebuy.Common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.java.onebuy.PersonInfo.PersonalInfo;

import org.json.JSONObject;

/**
 * 检查定位结果（PersonalInfo.LOCATION，{"province":..,"city":..}）是否可用，
 * 结果以消息 52 发给 handler：obj 为 0 表示在活动范围内，1 表示不在（省或市缺失）。
 * 可用时同步 PersonalInfo.PROVINCE / CITY。
 */
public class LocationCheck {

    private static final int WHAT = 52;

    public LocationCheck(Context context) {
    }

    public void checkLocation(Handler handler) {
        // Starts as 1, so a malformed string, a missing field or an empty value all report as out
        // of range.
        int code = 1;
        try {
            JSONObject location = new JSONObject(PersonalInfo.LOCATION);
            String province = location.optString("province");
            String city = location.optString("city");
            if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                PersonalInfo.PROVINCE = province;
                PersonalInfo.CITY = city;
                PersonalInfo.LOCATION_FLAG_SUCCESS = true;
                code = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // obtainMessage boxes code into obj as an Integer; receivers must read obj, not arg1.
        Message msg = handler.obtainMessage(WHAT, code);
        handler.sendMessage(msg);
    }
}
