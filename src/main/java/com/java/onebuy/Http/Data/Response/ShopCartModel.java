/*
 * Carries a shopping-cart response: an int code plus a list of DataBean entries, one per cart
 * item. Each entry holds the id, type, status, coupon flag, start and end times, issue id and
 * issue remaining-times count, all as strings. The accessors only assign and return, so nothing is
 * parsed or validated here.
 */
package com.java.onebuy.Http.Data.Response;

import java.util.List;

public class ShopCartModel {

    /**
     * Defaults to 0 when never set.
     */
    private int code;
    /**
     * Stored by reference and null until set, so callers that iterate it must handle null.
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
     * Static nested holder in which every field starts null and stays a String, so flags such as
     * is_coupon and the count value must be compared or parsed by the reader.
     */
    public static class DataBean {
        private String goods_id;
        private String goods_type;
        private String status;
        private String is_coupon;
        /**
         * The start and end times are opaque strings here, and this class fixes no format for
         * them.
         */
        private String goods_start_time;
        private String goods_end_time;
        private String goods_issue_id;
        private String goods_issue_last_times;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_type() {
            return goods_type;
        }

        public void setGoods_type(String goods_type) {
            this.goods_type = goods_type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(String is_coupon) {
            this.is_coupon = is_coupon;
        }

        public String getGoods_start_time() {
            return goods_start_time;
        }

        public void setGoods_start_time(String goods_start_time) {
            this.goods_start_time = goods_start_time;
        }

        public String getGoods_end_time() {
            return goods_end_time;
        }

        public void setGoods_end_time(String goods_end_time) {
            this.goods_end_time = goods_end_time;
        }

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }

        public String getGoods_issue_last_times() {
            return goods_issue_last_times;
        }

        public void setGoods_issue_last_times(String goods_issue_last_times) {
            this.goods_issue_last_times = goods_issue_last_times;
        }
    }
}
