/*
 * Holds a registration-check response made of an integer code, a message and a nested DataBean
 * with a single is_sign_up value. Fields read 0 or null until set.
 */
package com.java.onebuy.Http.Data.Response.Login;

public class RegisterCheckModel {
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
         * A String, not a boolean, so its value is whatever text was set, and a caller's check
         * must compare strings and handle null.
         */
        private String is_sign_up;

        public String getIs_sign_up() {
            return is_sign_up;
        }

        public void setIs_sign_up(String is_sign_up) {
            this.is_sign_up = is_sign_up;
        }
    }
}
