package com.java.onebuy.utils.Tools;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;

/**
 * 把"资源 id 或值"统一转成最终的文字、颜色
 */
public class CommTool {

    /**
     * Integer 按字符串资源 id 取文字，其他按 toString；null 返回 null
     */
    public static String getResultString(Context context, Object value) {
        if (value instanceof Integer) {
            return context.getString((Integer) value);
        }
        return value == null ? null : value.toString();
    }

    /**
     * Integer 按颜色资源 id 取颜色，String 按 "#RRGGBB" 解析
     */
    public static int getResultColor(Context context, Object value) {
        if (value instanceof String) {
            return Color.parseColor((String) value);
        }
        return ContextCompat.getColor(context, (Integer) value);
    }
}
