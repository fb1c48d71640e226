/*
 * Carries a product-list response: an int status code and a list of DataBean entries, each holding
 * one product's id, name, thumbnail, point value and buy-times count as strings. The accessors
 * only store and return fields, with no checks or conversion.
 */
package com.java.onebuy.Http.Data.Response.ScoreShop;

import java.util.List;

public class ScoreShopProductListModel {

    /**
     * Primitive int, so it reads 0 until setCode is called.
     */
    private int code;
    /**
     * Null until set, and setData keeps the passed list reference, so later changes to that list
     * show through getData.
     */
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

    /**
     * Static, so entries can be built without an outer instance. Point and buy-times values are
     * strings, so any arithmetic needs parsing first.
     */
    public static class DataBean {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        private String goods_point;
        private String goods_buy_times;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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

        public String getGoods_point() {
            return goods_point;
        }

        public void setGoods_point(String goods_point) {
            this.goods_point = goods_point;
        }

        public String getGoods_buy_times() {
            return goods_buy_times;
        }

        public void setGoods_buy_times(String goods_buy_times) {
            this.goods_buy_times = goods_buy_times;
        }
    }
}
