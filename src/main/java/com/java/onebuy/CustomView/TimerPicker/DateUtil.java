/*
 * Static date helpers for the date picker: the current year, today's date as text, and splitting a
 * dash-separated date string into a list of integers.
 */
package com.java.onebuy.CustomView.TimerPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择用到的日期工具
 */
public class DateUtil {

    public static int getYear() {
        // Reads the year from a fresh Calendar in the default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * "2018-5-01" 这样的日期拆成 [年, 月, 日]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        for (String part : date.split("-")) {
            // Each part is trimmed then parsed, so "2018-5-01" gives [2018, 5, 1]; an empty or
            // non-numeric part throws NumberFormatException.
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }
}
