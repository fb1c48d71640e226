/*
 * Holds a response made of an integer code, a message and a nested DataBean whose one value is
 * csrf_token. Unset fields read 0 or null until their setters run.
 */
package com.java.onebuy.Http.Data.Response.Login;

public class OtherLoginModel {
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
         * Kept as an opaque string. Nothing here checks, trims or transforms it.
         */
        private String csrf_token;

        public String getCsrf_token() {
            return csrf_token;
        }

        public void setCsrf_token(String csrf_token) {
            this.csrf_token = csrf_token;
        }
    }
}
