/*
 * Holds a response of an int code, a message string and a list of goods entries, each with a
 * join-point value, name, thumbnail, issue id and detail link, all as strings. The entries are
 * kept by reference, and the getters do no copying or checking, so the caller deals with null
 * lists and fields.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class ShopProductModel {

    private int code;
    private String message;
    /**
     * Null until setData; iterating it without a null check throws NullPointerException.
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
         * Stored as text, so any numeric use needs parsing first.
         */
        private String goods_issue_join_point;
        private String goods_name;
        private String goods_thumb;
        private String goods_issue_id;
        /**
         * Link string returned unchanged; opening it or checking its form happens outside this
         * class.
         */
        private String detail_url;

        public String getGoods_issue_join_point() {
            return goods_issue_join_point;
        }

        public void setGoods_issue_join_point(String goods_issue_join_point) {
            this.goods_issue_join_point = goods_issue_join_point;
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

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public static class AvatarsBean {
        }
    }
}
