/*
 * Carries a star list response: code, message and DataBean rows giving each star's rank, fans,
 * name, avatar, follow status and id as strings. The outer model holds the list by reference, and
 * each row is a plain holder with matching getters and setters.
 */
package com.java.onebuy.Http.Data.Response.Star;

import java.util.List;

public class StarListModel {
    private int code;
    private String message;
    /**
     * Null until set. getData returns the exact list passed to setData, so edits made through
     * either reference are shared.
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
        private String rank;
        private String fans;
        private String star_name;
        private String star_avatar;
        /**
         * Holds whatever text was last set, and this class defines no allowed values. Changing one
         * row's follow state means calling setStar_follow_status on that row object.
         */
        private String star_follow_status;
        private String star_id;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
        }

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        public String getStar_follow_status() {
            return star_follow_status;
        }

        public void setStar_follow_status(String star_follow_status) {
            this.star_follow_status = star_follow_status;
        }

        public String getStar_id() {
            return star_id;
        }

        public void setStar_id(String star_id) {
            this.star_id = star_id;
        }
    }
}
