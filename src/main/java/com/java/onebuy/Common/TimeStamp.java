/*
 * Date helpers: one formats a seconds-based timestamp as date-time text in the default time zone,
 * and the other counts the days in a given month.
 */
package com.java.onebuy.Common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳与日期
 */
public class TimeStamp {

    /**
     * 秒级时间戳转 "yyyy-MM-dd HH:mm:ss"；不是数字时原样返回
     */
    public static String getTimeStampAll(String time) {
        try {
            long seconds = Long.parseLong(time.trim());
            // The value is multiplied by 1000 because Date takes milliseconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (Exception e) {
            return time;
        }
    }

    /**
     * 某年某月的天数，month 为 1-12
     */
    public static int getDaysByYearMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current day-of-month, so a day past the target month's end cannot roll
        // the month forward. MONTH is zero-based, which is why 1 is subtracted below. A leap
        // year's February gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
