/*
 * Holds a response with an integer code, a message and one nested DataBean whose only value is the
 * post_share string. Setters store values unchanged, and getters return the same references.
 */
package com.java.onebuy.Http.Data.Response.Forum;

public class ShareNumModel {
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
         * Stays null until setPost_share runs, so getPost_share can return null and callers must
         * check.
         */
        private String post_share;

        public String getPost_share() {
            return post_share;
        }

        public void setPost_share(String post_share) {
            this.post_share = post_share;
        }
    }
}
