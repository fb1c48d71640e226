/*
 * Thin wrapper returning wall-clock time in milliseconds since the epoch.
 */
package com.java.onebuy.utils;

/**
 * 时间
 */
public class TimeUtils {

    // 当前时间的毫秒数
    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }
}
