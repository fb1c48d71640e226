/*
 * Holds a reply list response: an int code, a message and DataBean entries. Each entry is one
 * reply with ids, floor, author nickname and avatar, like count, content, creation time and
 * several String flags. Nested replies sit in son_list, which is typed only as List<?>, so this
 * class does not fix their element type. There is no validation, conversion or toString override,
 * and every field is set and read as stored.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class BenefitsGetReplyModel {

    private int code;
    private String message;
    /**
     * Returned as the same reference that setData stored, with no copy, and null when never set.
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

        private String benefits_reply_id;
        private String member_id;
        /**
         * floor is text, so ordering replies by it requires numeric parsing; as Strings, "10"
         * sorts before "9".
         */
        private String floor;
        private String member_nickname;
        private String member_avatar;
        private String benefits_reply_digg_up;
        /**
         * is_digg, is_my_reply, is_my_floor and is_hot are flags kept as Strings, so tests on them
         * are string comparisons and must handle null.
         */
        private String is_digg;
        private String benefits_reply_content;
        private String benefits_reply_create_at;
        private String is_my_reply;
        private String is_my_floor;
        private String is_hot;

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        /**
         * Declared between the accessors, yet still usable by them, since field position in a
         * class does not matter to methods. With List<?>, callers can read elements only as Object
         * and must cast them, and the compiler rejects adding anything but null.
         */
        private List<?> son_list;

        public String getBenefits_reply_id() {
            return benefits_reply_id;
        }

        public void setBenefits_reply_id(String benefits_reply_id) {
            this.benefits_reply_id = benefits_reply_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getBenefits_reply_digg_up() {
            return benefits_reply_digg_up;
        }

        public void setBenefits_reply_digg_up(String benefits_reply_digg_up) {
            this.benefits_reply_digg_up = benefits_reply_digg_up;
        }

        public String getIs_digg() {
            return is_digg;
        }

        public void setIs_digg(String is_digg) {
            this.is_digg = is_digg;
        }

        public String getBenefits_reply_content() {
            return benefits_reply_content;
        }

        public void setBenefits_reply_content(String benefits_reply_content) {
            this.benefits_reply_content = benefits_reply_content;
        }

        public String getBenefits_reply_create_at() {
            return benefits_reply_create_at;
        }

        public void setBenefits_reply_create_at(String benefits_reply_create_at) {
            this.benefits_reply_create_at = benefits_reply_create_at;
        }

        public String getIs_my_reply() {
            return is_my_reply;
        }

        public void setIs_my_reply(String is_my_reply) {
            this.is_my_reply = is_my_reply;
        }

        public String getIs_my_floor() {
            return is_my_floor;
        }

        public void setIs_my_floor(String is_my_floor) {
            this.is_my_floor = is_my_floor;
        }

        public List<?> getSon_list() {
            return son_list;
        }

        /**
         * Accepts a list of any element type, so nothing here checks what the nested entries are.
         * A wrong cast shows up later as a ClassCastException in the reader.
         */
        public void setSon_list(List<?> son_list) {
            this.son_list = son_list;
        }
    }
}
