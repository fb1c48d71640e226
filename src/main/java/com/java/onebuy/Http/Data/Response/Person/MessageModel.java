/*
 * Holds a response with an integer code, a message and a list of DataBean entries, each with ten
 * string values. An entry keeps message text and time beside values prefixed friend_ and post_ in
 * one flat record, not in nested objects, so one entry can hold both kinds side by side. Every
 * value passes through unchanged via getter and setter pairs.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class MessageModel {

    private int code;
    private String message;
    /**
     * Null until set. The list returned is the stored reference, so adding or removing entries
     * through it changes this object.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * All ten fields are independent strings with no defaults, so any field that is never set
         * stays null, and display code should guard each one.
         */
        private String message_content;
        private String message_title;
        private String message_create_at;
        private String friend_nickname;
        private String friend_avatar;
        private String message_cid;
        private String post_author;
        private String post_title;
        /**
         * post_id, message_id and message_cid are kept as strings, so comparing them as numbers
         * needs parsing. Compared as text, "10" sorts before "9".
         */
        private String post_id;
        private String message_id;

        public String getMessage_content() {
            return message_content;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public String getMessage_title() {
            return message_title;
        }

        public void setMessage_title(String message_title) {
            this.message_title = message_title;
        }

        public String getMessage_create_at() {
            return message_create_at;
        }

        public void setMessage_create_at(String message_create_at) {
            this.message_create_at = message_create_at;
        }

        public String getFriend_nickname() {
            return friend_nickname;
        }

        public void setFriend_nickname(String friend_nickname) {
            this.friend_nickname = friend_nickname;
        }

        public String getFriend_avatar() {
            return friend_avatar;
        }

        public void setFriend_avatar(String friend_avatar) {
            this.friend_avatar = friend_avatar;
        }

        public String getMessage_cid() {
            return message_cid;
        }

        public void setMessage_cid(String message_cid) {
            this.message_cid = message_cid;
        }

        public String getPost_author() {
            return post_author;
        }

        public void setPost_author(String post_author) {
            this.post_author = post_author;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getMessage_id() {
            return message_id;
        }

        public void setMessage_id(String message_id) {
            this.message_id = message_id;
        }
    }
}
