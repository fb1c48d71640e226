/*
 * Holds an int code, a message and a list of DataBean entries, each describing one post with eight
 * string fields and a list of photo strings. Setters store arguments without copying and getters
 * return the same references, so a list shared with a caller reflects later edits from either
 * side.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class CardListModel {

    private int code;
    private String message;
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
        private String post_create_at;
        private String member_nickname;
        /**
         * Sits beside post_create_at as a separate string; nothing here derives one from the
         * other.
         */
        private String post_friend_time;
        private String post_digg_up;
        private String post_digg_down;
        /**
         * Reply and up/down values are strings, so compare them numerically only after parsing: as
         * text, "100" orders before "20".
         */
        private String post_replies;
        private String member_avatar;
        private String post_title;
        /**
         * Null when never set; callers should handle both null and an empty list before reading
         * index 0.
         */
        private List<String> post_photos;

        public String getPost_create_at() {
            return post_create_at;
        }

        public void setPost_create_at(String post_create_at) {
            this.post_create_at = post_create_at;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getPost_friend_time() {
            return post_friend_time;
        }

        public void setPost_friend_time(String post_friend_time) {
            this.post_friend_time = post_friend_time;
        }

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

        public String getPost_replies() {
            return post_replies;
        }

        public void setPost_replies(String post_replies) {
            this.post_replies = post_replies;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        /**
         * Returns the stored list itself; removing items through it changes this entry.
         */
        public List<String> getPost_photos() {
            return post_photos;
        }

        public void setPost_photos(List<String> post_photos) {
            this.post_photos = post_photos;
        }
    }
}
