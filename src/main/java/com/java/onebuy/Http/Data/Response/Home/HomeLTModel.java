/*
 * Holds an integer code, a message and a list of DataBean entries, each with a member nickname,
 * post content and member avatar as strings.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class HomeLTModel {

    private int code;
    private String message;
    /**
     * May be null if never set, and an empty list is kept as is; the getter returns this exact
     * list so callers see and share any edits.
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

    /**
     * Three plain string holders with no equals or hashCode override, so two entries with
     * identical text still compare unequal under equals.
     */
    public static class DataBean {
        private String member_nickname;
        private String post_content;
        private String member_avatar;

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getPost_content() {
            return post_content;
        }

        public void setPost_content(String post_content) {
            this.post_content = post_content;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }
    }
}
