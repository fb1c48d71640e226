/*
 * Holds a status code, a message and a list of entries, each with video sources, member and
 * recipient names, fav and reply counts, a fav flag, content text, payment-requirement and paid
 * flags, an id, and point and balance requirements. Every entry value is a String, and every field
 * starts null. Each of the thirteen entry fields is exposed through a plain getter and setter
 * pair.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class WishDetailModel {

    private int code;
    private String message;
    /**
     * Stored as given by setData; getData returns that same list, so an entry changed through it
     * changes the model's contents.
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
         * video_content_src and video_src are two independent Strings; setting one leaves the
         * other null if it was never set.
         */
        private String video_content_src;
        private String member_name;
        private String video_src;
        /**
         * to_member_name sits beside member_name as a second name; each has its own setter, and
         * neither is derived from the other.
         */
        private String to_member_name;
        /**
         * favs and replies are counts kept as text; "3" parses to 3 with Integer.parseInt, and
         * null throws NumberFormatException.
         */
        private String favs;
        private String replies;
        private String is_fav;
        private String content;
        /**
         * require_pay and is_pay are separate flags; the model does not tie them together, so
         * checking one says nothing about the other.
         */
        private String require_pay;
        private String is_pay;
        private String id;
        private String require_point;
        private String require_balance;

        public String getVideo_content_src() {
            return video_content_src;
        }

        public void setVideo_content_src(String video_content_src) {
            this.video_content_src = video_content_src;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getVideo_src() {
            return video_src;
        }

        public void setVideo_src(String video_src) {
            this.video_src = video_src;
        }

        public String getTo_member_name() {
            return to_member_name;
        }

        public void setTo_member_name(String to_member_name) {
            this.to_member_name = to_member_name;
        }

        public String getFavs() {
            return favs;
        }

        public void setFavs(String favs) {
            this.favs = favs;
        }

        public String getReplies() {
            return replies;
        }

        public void setReplies(String replies) {
            this.replies = replies;
        }

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getRequire_pay() {
            return require_pay;
        }

        public void setRequire_pay(String require_pay) {
            this.require_pay = require_pay;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public void setIs_pay(String is_pay) {
            this.is_pay = is_pay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRequire_point() {
            return require_point;
        }

        public void setRequire_point(String require_point) {
            this.require_point = require_point;
        }

        public String getRequire_balance() {
            return require_balance;
        }

        public void setRequire_balance(String require_balance) {
            this.require_balance = require_balance;
        }
    }
}
