/*
 * Holds an int code, a message and one DataBean with two strings, post_digg_up and post_digg_down;
 * accessors pass them through unchanged.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class CardDiggModel {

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
         * Both values are strings even if numeric, so adding to them or showing a total needs an
         * explicit parse; null means not set.
         */
        private String post_digg_up;
        private String post_digg_down;

        public String getPost_digg_up() {
            return post_digg_up;
        }

        public void setPost_digg_up(String post_digg_up) {
            this.post_digg_up = post_digg_up;
        }

        public String getPost_digg_down() {
            return post_digg_down;
        }

        public void setPost_digg_down(String post_digg_down) {
            this.post_digg_down = post_digg_down;
        }
    }
}
