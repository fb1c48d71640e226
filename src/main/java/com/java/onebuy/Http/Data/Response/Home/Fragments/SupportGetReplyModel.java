/*
 * Holds a reply list response: an int code, a message and DataBean entries, each one top-level
 * reply with author, floor, like count, content, creation time and String flags. Each entry
 * carries two parallel groups of fields, support_reply_* and wish_wall_reply_*, with separate
 * accessors, so callers must read whichever group was filled. Nested replies are typed as
 * SonListBean in son_list. SonListBean is a slimmer record with its own id, author, like count,
 * content, time and ownership flag. No field is validated or converted and no toString is
 * overridden.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class SupportGetReplyModel {

    private int code;
    private String message;
    /**
     * getData returns the stored reference, not a copy, and null if nothing was set.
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
     * Static nested type, so instances are created directly as SupportGetReplyModel.DataBean
     * without an outer object.
     */
    public static class DataBean {

        private String support_reply_id;
        private String member_id;
        private String floor;
        private String member_nickname;
        private String member_avatar;
        /**
         * Like counts stay as Strings; turning them into numbers needs parsing that fails on null
         * or non-numeric text.
         */
        private String support_reply_digg_up;
        private String is_digg;
        private String support_reply_content;
        private String support_reply_create_at;
        private String is_my_reply;
        private String is_my_floor;
        /**
         * is_hot is text, as are is_digg and the is_my_* flags, so checks on them are string
         * comparisons and must handle null.
         */
        private String is_hot;
        /**
         * This group mirrors support_reply_id, _digg_up, _content and _create_at one for one but
         * is stored separately. Setting one group leaves the other at null, so code that reads
         * only one group sees nothing from the other.
         */
        private String wish_wall_reply_id;
        private String wish_wall_reply_digg_up;
        private String wish_wall_reply_content;
        private String wish_wall_reply_create_at;

        public String getWish_wall_reply_id() {
            return wish_wall_reply_id;
        }

        public void setWish_wall_reply_id(String wish_wall_reply_id) {
            this.wish_wall_reply_id = wish_wall_reply_id;
        }

        public String getWish_wall_reply_digg_up() {
            return wish_wall_reply_digg_up;
        }

        public void setWish_wall_reply_digg_up(String wish_wall_reply_digg_up) {
            this.wish_wall_reply_digg_up = wish_wall_reply_digg_up;
        }

        public String getWish_wall_reply_content() {
            return wish_wall_reply_content;
        }

        public void setWish_wall_reply_content(String wish_wall_reply_content) {
            this.wish_wall_reply_content = wish_wall_reply_content;
        }

        public String getWish_wall_reply_create_at() {
            return wish_wall_reply_create_at;
        }

        public void setWish_wall_reply_create_at(String wish_wall_reply_create_at) {
            this.wish_wall_reply_create_at = wish_wall_reply_create_at;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public String getSupport_reply_id() {
            return support_reply_id;
        }

        public void setSupport_reply_id(String support_reply_id) {
            this.support_reply_id = support_reply_id;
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

        public String getSupport_reply_digg_up() {
            return support_reply_digg_up;
        }

        public void setSupport_reply_digg_up(String support_reply_digg_up) {
            this.support_reply_digg_up = support_reply_digg_up;
        }

        public String getIs_digg() {
            return is_digg;
        }

        public void setIs_digg(String is_digg) {
            this.is_digg = is_digg;
        }

        public String getSupport_reply_content() {
            return support_reply_content;
        }

        public void setSupport_reply_content(String support_reply_content) {
            this.support_reply_content = support_reply_content;
        }

        public String getSupport_reply_create_at() {
            return support_reply_create_at;
        }

        public void setSupport_reply_create_at(String support_reply_create_at) {
            this.support_reply_create_at = support_reply_create_at;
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

        /**
         * Returns the stored child list itself, so changes made through it alter this entry; it is
         * null until set.
         */
        public List<SonListBean> getSon_list() {
            return son_list;
        }

        public void setSon_list(List<SonListBean> son_list) {
            this.son_list = son_list;
        }

        /**
         * Declared after its accessors, which Java allows because methods may use any field of the
         * class.
         */
        private List<SonListBean> son_list;


        /**
         * Shares support_reply_id, member_id, member_nickname, member_avatar,
         * support_reply_digg_up and is_my_reply with DataBean. It has no floor, is_digg, is_hot or
         * nested list, so child replies cannot nest further through this type.
         */
        public static class SonListBean {
            private String support_reply_id;
            private String member_id;
            private String member_nickname;
            private String member_avatar;
            private String support_reply_digg_up;
            /**
             * son_content and son_create_at replace the support_reply_content and
             * support_reply_create_at names used on the parent, so code moving values between
             * parent and child must map them by hand.
             */
            private String son_content;
            private String son_create_at;
            private String is_my_reply;

            public String getSupport_reply_id() {
                return support_reply_id;
            }

            public void setSupport_reply_id(String support_reply_id) {
                this.support_reply_id = support_reply_id;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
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

            public String getSupport_reply_digg_up() {
                return support_reply_digg_up;
            }

            public void setSupport_reply_digg_up(String support_reply_digg_up) {
                this.support_reply_digg_up = support_reply_digg_up;
            }

            public String getSon_content() {
                return son_content;
            }

            public void setSon_content(String son_content) {
                this.son_content = son_content;
            }

            public String getSon_create_at() {
                return son_create_at;
            }

            public void setSon_create_at(String son_create_at) {
                this.son_create_at = son_create_at;
            }

            public String getIs_my_reply() {
                return is_my_reply;
            }

            public void setIs_my_reply(String is_my_reply) {
                this.is_my_reply = is_my_reply;
            }
        }
    }
}
