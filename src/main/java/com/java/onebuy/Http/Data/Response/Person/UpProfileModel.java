/*
 * Holds a response with an integer code, a message and one DataBean with member_is_first and
 * member_get_point strings. Its shape matches UpNickModel exactly, yet the two types are distinct
 * and cannot stand in for each other.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class UpProfileModel {

    private int code;
    private String message;
    /**
     * Null until setData is called.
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
        private String member_is_first;
        /**
         * member_get_point is a string, so "5" must be parsed before it can be added to anything.
         */
        private String member_get_point;

        public String getMember_is_first() {
            return member_is_first;
        }

        public void setMember_is_first(String member_is_first) {
            this.member_is_first = member_is_first;
        }

        public String getMember_get_point() {
            return member_get_point;
        }

        public void setMember_get_point(String member_get_point) {
            this.member_get_point = member_get_point;
        }
    }
}
