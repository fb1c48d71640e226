/*
 * Holds an int code, a message and one DataBean whose only field is a balance string; accessors
 * store and return values unchanged.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class BalanceCashMode {

    private int code;
    private String message;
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
         * A string, not a number: compare or sum it only after parsing, and treat null as absent.
         */
        private String member_balance;

        public String getMember_balance() {
            return member_balance;
        }

        public void setMember_balance(String member_balance) {
            this.member_balance = member_balance;
        }
    }
}
