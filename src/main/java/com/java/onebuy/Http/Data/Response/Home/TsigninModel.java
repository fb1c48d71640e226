/*
 * Holds an integer code and one DataBean with today_is_sign_in and member_seal strings; it carries
 * no message field.
 */
package com.java.onebuy.Http.Data.Response.Home;

public class TsigninModel {

    /**
     * 0 until setCode runs.
     */
    private int code;
    /**
     * Null until setData, so getData().getToday_is_sign_in() throws NullPointerException if no
     * DataBean was set.
     */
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
        private String today_is_sign_in;
        private String member_seal;

        public String getToday_is_sign_in() {
            return today_is_sign_in;
        }

        public void setToday_is_sign_in(String today_is_sign_in) {
            this.today_is_sign_in = today_is_sign_in;
        }

        public String getMember_seal() {
            return member_seal;
        }

        public void setMember_seal(String member_seal) {
            this.member_seal = member_seal;
        }
    }
}
