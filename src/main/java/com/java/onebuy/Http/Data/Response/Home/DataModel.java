/*
 * Holds a response with an int code, a message and a single DataBean rather than a list. The
 * DataBean carries seven String figures covering a login flag, points, earnings, rank and member
 * count. Both classes are plain accessor pairs with no validation, conversion or toString
 * override, so printing either yields the default class-name-and-hash form.
 */
package com.java.onebuy.Http.Data.Response.Home;

public class DataModel {

    private int code;
    private String message;
    /**
     * Null until set, so callers reading figures through getData() must check for null first or a
     * NullPointerException follows.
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

        /**
         * is_login is a String, not a boolean, so a login check is a string comparison and the
         * value may be null.
         */
        private String is_login;
        /**
         * Point and earnings values stay as text. Summing or comparing them needs parsing, which
         * fails on null or non-numeric content.
         */
        private String today_points;
        private String total_points;
        private String today_earnings;
        private String total_earnings;
        private String member_rank;
        private String total_member;

        public String getIs_login() {
            return is_login;
        }

        public void setIs_login(String is_login) {
            this.is_login = is_login;
        }

        public String getToday_points() {
            return today_points;
        }

        public void setToday_points(String today_points) {
            this.today_points = today_points;
        }

        public String getTotal_points() {
            return total_points;
        }

        public void setTotal_points(String total_points) {
            this.total_points = total_points;
        }

        public String getToday_earnings() {
            return today_earnings;
        }

        public void setToday_earnings(String today_earnings) {
            this.today_earnings = today_earnings;
        }

        public String getTotal_earnings() {
            return total_earnings;
        }

        public void setTotal_earnings(String total_earnings) {
            this.total_earnings = total_earnings;
        }

        public String getMember_rank() {
            return member_rank;
        }

        public void setMember_rank(String member_rank) {
            this.member_rank = member_rank;
        }

        public String getTotal_member() {
            return total_member;
        }

        public void setTotal_member(String total_member) {
            this.total_member = total_member;
        }
    }
}
