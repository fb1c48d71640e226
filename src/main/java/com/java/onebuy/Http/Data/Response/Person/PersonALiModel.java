/*
 * Holds a response with an integer code, a message and one DataBean of two strings,
 * member_zhifubao_name and member_zhifubao_account, each passed unchanged through a getter and
 * setter pair.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class PersonALiModel {

    private int code;
    private String message;
    /**
     * Null until setData runs, so reading either account string needs getData checked first.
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
        private String member_zhifubao_name;
        /**
         * Both values are kept exactly as set, with no masking or trimming in this class.
         */
        private String member_zhifubao_account;

        public String getMember_zhifubao_name() {
            return member_zhifubao_name;
        }

        public void setMember_zhifubao_name(String member_zhifubao_name) {
            this.member_zhifubao_name = member_zhifubao_name;
        }

        public String getMember_zhifubao_account() {
            return member_zhifubao_account;
        }

        public void setMember_zhifubao_account(String member_zhifubao_account) {
            this.member_zhifubao_account = member_zhifubao_account;
        }
    }
}
