/*
 * Holds a response made of an integer code, a message and a list of DataBean entries, each with
 * five string values. Every member is a private field reached through a plain getter and setter
 * pair, so nothing here validates, copies or computes anything.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class GoodsModel {

    private int code;
    private String message;
    /**
     * Starts null and stays null until setData is called. getData returns the stored list
     * reference itself, so changes made through the returned list show up in this object too.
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
         * buy_num and total_point are kept as strings, so any arithmetic needs the caller to parse
         * them and to handle null, empty or non-numeric text.
         */
        private String buy_num;
        private String goods_name;
        private String total_point;
        private String goods_thumb;
        private String is_express;

        public String getBuy_num() {
            return buy_num;
        }

        public void setBuy_num(String buy_num) {
            this.buy_num = buy_num;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getTotal_point() {
            return total_point;
        }

        public void setTotal_point(String total_point) {
            this.total_point = total_point;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getIs_express() {
            return is_express;
        }

        public void setIs_express(String is_express) {
            this.is_express = is_express;
        }
    }
}
