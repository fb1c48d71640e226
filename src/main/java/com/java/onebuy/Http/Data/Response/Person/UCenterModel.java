/*
 * Holds a parsed JSON reply with a status code, a message and a single DataBean of member details
 * such as uid, avatar, nickname, balance, points, earnings and fan data. Every DataBean value is a
 * String with a plain getter and setter. A mapper fills each field from the key of the same name
 * and leaves it null when that key is absent.
 */
package com.java.onebuy.Http.Data.Response.Person;

/**
 * 个人中心的模型
 */

public class UCenterModel {

    /**
     * A missing code key leaves the primitive at 0, the same value as ResponseCode.CODE_SUCCESS.
     */
    private int code;
    private String message;
    /**
     * One object; it is null if the payload carries no data key, so reading any member field needs
     * a null check on getData() first.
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

    /**
     * Twenty-one String fields, each with a matching getter and setter and no logic, so all
     * parsing, defaults and formatting happen in callers.
     */
    public static class DataBean {

        private String member_uid;
        /**
         * message_count is text; showing it as a number or comparing it with zero requires
         * parsing, and a null value must be handled first.
         */
        private String message_count;
        private String member_avatar;
        private String member_nickname;
        private String member_rank_1;
        private String member_rank_2;
        /**
         * is_sign_in is a string rather than a boolean, so its state is read by comparing text;
         * the accepted values are not defined in this class.
         */
        private String is_sign_in;
        /**
         * member_balance and the points and earnings fields below are strings, so decimals keep
         * the server's formatting exactly; parse them, for example with BigDecimal, before doing
         * arithmetic.
         */
        private String member_balance;
        /**
         * today_points and total_points are independent strings; nothing here keeps one within the
         * other or derives one from the other.
         */
        private String today_points;
        private String total_points;
        private String today_earnings;
        private String total_earnings;
        private String t_xiaohao;
        private String z_xiaohao;
        /**
         * count is text like every other field here; Integer.parseInt on it throws
         * NumberFormatException when it is null or not a whole number.
         */
        private String count;
        private String power_name;
        private String cg;
        /**
         * rate is text, and its scale and format are not fixed by this class, so formatting it is
         * left to the caller.
         */
        private String rate;
        /**
         * The fans_ fields are declared last but their accessors come first; declaration order has
         * no effect on how a name-based mapper binds them.
         */
        private String fans_count;
        private String fans_title_name;
        private String fans_title_lv;

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getFans_title_name() {
            return fans_title_name;
        }

        public void setFans_title_name(String fans_title_name) {
            this.fans_title_name = fans_title_name;
        }

        public String getFans_title_lv() {
            return fans_title_lv;
        }

        public void setFans_title_lv(String fans_title_lv) {
            this.fans_title_lv = fans_title_lv;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getCg() {
            return cg;
        }

        public void setCg(String cg) {
            this.cg = cg;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPower_name() {
            return power_name;
        }

        public void setPower_name(String power_name) {
            this.power_name = power_name;
        }

        public String getT_xiaohao() {
            return t_xiaohao;
        }

        public void setT_xiaohao(String t_xiaohao) {
            this.t_xiaohao = t_xiaohao;
        }

        public String getZ_xiaohao() {
            return z_xiaohao;
        }

        public void setZ_xiaohao(String z_xiaohao) {
            this.z_xiaohao = z_xiaohao;
        }

        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getMessage_count() {
            return message_count;
        }

        public void setMessage_count(String message_count) {
            this.message_count = message_count;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_rank_1() {
            return member_rank_1;
        }

        public void setMember_rank_1(String member_rank_1) {
            this.member_rank_1 = member_rank_1;
        }

        public String getMember_rank_2() {
            return member_rank_2;
        }

        public void setMember_rank_2(String member_rank_2) {
            this.member_rank_2 = member_rank_2;
        }

        public String getIs_sign_in() {
            return is_sign_in;
        }

        public void setIs_sign_in(String is_sign_in) {
            this.is_sign_in = is_sign_in;
        }

        public String getMember_balance() {
            return member_balance;
        }

        public void setMember_balance(String member_balance) {
            this.member_balance = member_balance;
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

    }

}
