/*
 * Holds an int code, a message and a list of DataBean entries, each a flat record of five strings:
 * an avatar, a nickname, a creation time, an up value and the content text. There is no behavior
 * beyond storing and returning these values, and getData returns the same list reference that was
 * given to setData.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class CardGReplyModel {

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
        private String member_avatar;
        private String member_nickname;
        /**
         * The creation time is a raw string; no parsing or format check happens here.
         */
        private String post_reply_create_at;
        /**
         * Also a string, so sorting by it compares text, where "10" sorts before "9", unless the
         * values are parsed first.
         */
        private String post_reply_digg_up;
        private String post_reply_content;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getPost_reply_create_at() {
            return post_reply_create_at;
        }

        public void setPost_reply_create_at(String post_reply_create_at) {
            this.post_reply_create_at = post_reply_create_at;
        }

        public String getPost_reply_digg_up() {
            return post_reply_digg_up;
        }

        public void setPost_reply_digg_up(String post_reply_digg_up) {
            this.post_reply_digg_up = post_reply_digg_up;
        }

        public String getPost_reply_content() {
            return post_reply_content;
        }

        public void setPost_reply_content(String post_reply_content) {
            this.post_reply_content = post_reply_content;
        }
    }
}
