/*
 * Holds an int code, a message and one DataBean with a content string and a status string;
 * accessors pass values through unchanged.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class FansRecordModel {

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
        private String content;
        /**
         * Status is free text here; no fixed set of values is enforced, so callers comparing it
         * should handle null and unknown strings.
         */
        private String status;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
