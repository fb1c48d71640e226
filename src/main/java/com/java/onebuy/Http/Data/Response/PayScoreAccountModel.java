/*
 * Holds an int code and one DataBean with balance and point strings; unlike most holders alongside
 * it, it declares no message field.
 */
package com.java.onebuy.Http.Data.Response;

public class PayScoreAccountModel {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Balance and points are strings, so arithmetic needs a parse that fails on null or
         * non-numeric text.
         */
        private String member_balance;
        private String member_point;

        public String getMember_balance() {
            return member_balance;
        }

        public void setMember_balance(String member_balance) {
            this.member_balance = member_balance;
        }

        public String getMember_point() {
            return member_point;
        }

        public void setMember_point(String member_point) {
            this.member_point = member_point;
        }
    }
}
