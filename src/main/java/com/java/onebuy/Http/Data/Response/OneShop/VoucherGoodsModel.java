/*
 * Holds a response of an int code, a message string and a list of goods entries with sale, price,
 * name, coupon info, final price, thumbnail and detail link. Prices are strings, so nothing here
 * works out final_price from price and coupon_info; each value is kept exactly as set.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class VoucherGoodsModel {

    private int code;
    private String message;
    /**
     * Returned as the stored list itself; null until setData is called.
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
        private String sale;
        /**
         * To compare price with final_price, e.g. "19.90" against "9.90", a caller parses both;
         * String comparison orders them by characters instead, so "9.90" would sort after "19.90".
         */
        private String price;
        private String name;
        private String coupon_info;
        private String final_price;
        private String thumb;
        private String detail_url;

        public String getSale() {
            return sale;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(String coupon_info) {
            this.coupon_info = coupon_info;
        }

        public String getFinal_price() {
            return final_price;
        }

        public void setFinal_price(String final_price) {
            this.final_price = final_price;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }
    }
}
