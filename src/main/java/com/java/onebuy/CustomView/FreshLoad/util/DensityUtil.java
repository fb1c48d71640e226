/*
 * Converts dp to pixels using the display density.
 */
package com.java.onebuy.CustomView.FreshLoad.util;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    /**
     * dp 转成当前屏幕密度下的像素，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5 + 0.5,
        // giving 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
