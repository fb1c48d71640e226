/*
 * Carries a list response of fan titles: code, message and DataBean rows, each with an is_choose
 * flag, lv, star name and star_follow_id, all strings. The accessors store and return values as
 * given.
 */
package com.java.onebuy.Http.Data.Response.Star;

import java.util.List;

public class FansTitleModel {
    private int code;
    private String message;
    /**
     * Null until set and kept by reference.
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
         * Kept as a string, and this class defines no values for it, so the reader compares it
         * against whatever form the response uses.
         */
        private String is_choose;
        private String lv;
        private String star_name;
        private String star_follow_id;

        public String getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(String is_choose) {
            this.is_choose = is_choose;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
        }

        public String getStar_follow_id() {
            return star_follow_id;
        }

        public void setStar_follow_id(String star_follow_id) {
            this.star_follow_id = star_follow_id;
        }
    }
}
