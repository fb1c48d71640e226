/*
 * Carries a sign-in calendar response: code and message plus one DataBean. That DataBean holds a
 * list of CalendarBean days and three summary strings (continuity_days, days, is_sign). Each
 * CalendarBean pairs a day with its own is_sign flag, so the same flag name exists at both the
 * summary level and the per-day level. All values stay strings, and the accessors only assign and
 * return.
 */
package com.java.onebuy.Http.Data.Response.Star;

import java.util.List;

public class FlowerCalendarModel {
    private int code;
    private String message;
    /**
     * A single object rather than a list and null until set, so getData().getCalendar() throws
     * NullPointerException when it is missing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CalendarBean> calendar;
        private String continuity_days;
        private String days;
        private String is_sign;

        public List<CalendarBean> getCalendar() {
            return calendar;
        }

        public void setCalendar(List<CalendarBean> calendar) {
            this.calendar = calendar;
        }

        public String getContinuity_days() {
            return continuity_days;
        }

        public void setContinuity_days(String continuity_days) {
            this.continuity_days = continuity_days;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        /**
         * Static and nested two levels deep, so code outside the class refers to it as
         * FlowerCalendarModel.DataBean.CalendarBean.
         */
        public static class CalendarBean {
            private String is_sign;
            private String day;

            public String getIs_sign() {
                return is_sign;
            }

            public void setIs_sign(String is_sign) {
                this.is_sign = is_sign;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
