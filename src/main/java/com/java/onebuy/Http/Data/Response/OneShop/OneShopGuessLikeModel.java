/*
 * Holds a response of an int code and a list of goods entries, each with an id, an issue number, a
 * name, a thumbnail, three count strings and a detail link. The counts are strings, so a caller
 * comparing or summing them must parse them first and handle null or non-numeric text itself.
 * Nothing here checks that the total, joined and remaining counts agree. Fields stay null until
 * their setters run, and getData hands back the stored list itself.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopGuessLikeModel {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String goods_issue_id;
        private String goods_issue_no;
        private String goods_name;
        private String goods_thumb;
        /**
         * Total, joined and last counts are three independent strings; for example, total "100"
         * with joined "40" does not set last to "60" here, so any such relation comes only from
         * whatever fills them.
         */
        private String goods_issue_total_times;
        private String goods_issue_joined_times;
        private String goods_issue_last_times;
        /**
         * Link string returned as set, with no check of its form.
         */
        private String detail_url;

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }

        public String getGoods_issue_no() {
            return goods_issue_no;
        }

        public void setGoods_issue_no(String goods_issue_no) {
            this.goods_issue_no = goods_issue_no;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_issue_total_times() {
            return goods_issue_total_times;
        }

        public void setGoods_issue_total_times(String goods_issue_total_times) {
            this.goods_issue_total_times = goods_issue_total_times;
        }

        public String getGoods_issue_joined_times() {
            return goods_issue_joined_times;
        }

        public void setGoods_issue_joined_times(String goods_issue_joined_times) {
            this.goods_issue_joined_times = goods_issue_joined_times;
        }

        public String getGoods_issue_last_times() {
            return goods_issue_last_times;
        }

        public void setGoods_issue_last_times(String goods_issue_last_times) {
            this.goods_issue_last_times = goods_issue_last_times;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
