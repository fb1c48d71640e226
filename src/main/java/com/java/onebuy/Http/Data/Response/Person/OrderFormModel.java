/*
 * Holds a parsed JSON reply whose payload is a list of order rows: an int status code, a message
 * and a List of DataBean. Each DataBean keeps every server value as a String and adds one boolean,
 * check. All of them are exposed through plain getters and setters with no logic, so a mapper that
 * binds by key or property name can fill it, and callers do all parsing and formatting themselves.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

/**
 * 记录单
 */

public class OrderFormModel {

    /**
     * A missing code key leaves the primitive at 0, which is the same value as
     * ResponseCode.CODE_SUCCESS.
     */
    private int code;
    private String message;
    /**
     * Null when the payload has no data key and empty for an empty array, so loops over it need a
     * null check first.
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
         * Every value from here to express_flag is a String, so a key the server omits reads as
         * null and numbers reach callers as text.
         */
        private String is_award;
        /**
         * orders_id, orders_detail_id and orders_no are three independent strings; nothing in this
         * class links or checks them against each other.
         */
        private String orders_id;
        private String orders_create_at;
        private String orders_detail_id;
        private String orders_detail_type;
        private String goods_issue_id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * goods_price, goods_total_price and orders_true_num are stored as sent; nothing here
         * derives the total from price and count, so parse each one before doing arithmetic.
         */
        private String goods_price;
        private String goods_total_price;
        private String goods_is_virtual;
        private String orders_true_num;
        private String orders_no;
        /**
         * The flags are compared as text, so call equals on a constant rather than on the field,
         * which avoids a NullPointerException when a flag is absent.
         */
        private String buy_flag;
        private String yiyuan_flag;
        private String win_flag;
        private String goods_issue_status;
        private String goods_issue_text;
        /**
         * Text like the rest; Integer.parseInt on it throws NumberFormatException when it is null,
         * empty or not a whole number.
         */
        private String goods_issue_open_last_second;
        private String express_flag;

        /**
         * The is-prefixed boolean getter, paired with setCheck, makes property-based mappers such
         * as FastJson see this property as check.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * The only non-String field: a primitive that starts false and changes only through
         * setCheck, or through a check key if the payload has one.
         */
        private boolean check;

        public String getOrders_id() {
            return orders_id;
        }

        public void setOrders_id(String orders_id) {
            this.orders_id = orders_id;
        }

        public String getOrders_create_at() {
            return orders_create_at;
        }

        public void setOrders_create_at(String orders_create_at) {
            this.orders_create_at = orders_create_at;
        }

        public String getOrders_detail_id() {
            return orders_detail_id;
        }

        public void setOrders_detail_id(String orders_detail_id) {
            this.orders_detail_id = orders_detail_id;
        }

        public String getOrders_true_num() {
            return orders_true_num;
        }

        public void setOrders_true_num(String orders_true_num) {
            this.orders_true_num = orders_true_num;
        }

        public String getIs_award() {
            return is_award;
        }

        public void setIs_award(String is_award) {
            this.is_award = is_award;
        }

        public String getOrders_detail_type() {
            return orders_detail_type;
        }

        public void setOrders_detail_type(String orders_detail_type) {
            this.orders_detail_type = orders_detail_type;
        }

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_is_virtual() {
            return goods_is_virtual;
        }

        public void setGoods_is_virtual(String goods_is_virtual) {
            this.goods_is_virtual = goods_is_virtual;
        }

        public String getOrders_no() {
            return orders_no;
        }

        public void setOrders_no(String orders_no) {
            this.orders_no = orders_no;
        }

        public String getBuy_flag() {
            return buy_flag;
        }

        public void setBuy_flag(String buy_flag) {
            this.buy_flag = buy_flag;
        }

        public String getYiyuan_flag() {
            return yiyuan_flag;
        }

        public void setYiyuan_flag(String yiyuan_flag) {
            this.yiyuan_flag = yiyuan_flag;
        }

        public String getWin_flag() {
            return win_flag;
        }

        public void setWin_flag(String win_flag) {
            this.win_flag = win_flag;
        }

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(String goods_total_price) {
            this.goods_total_price = goods_total_price;
        }

        public String getGoods_issue_status() {
            return goods_issue_status;
        }

        public void setGoods_issue_status(String goods_issue_status) {
            this.goods_issue_status = goods_issue_status;
        }

        public String getGoods_issue_text() {
            return goods_issue_text;
        }

        public void setGoods_issue_text(String goods_issue_text) {
            this.goods_issue_text = goods_issue_text;
        }

        public String getGoods_issue_open_last_second() {
            return goods_issue_open_last_second;
        }

        public void setGoods_issue_open_last_second(String goods_issue_open_last_second) {
            this.goods_issue_open_last_second = goods_issue_open_last_second;
        }

        public String getExpress_flag() {
            return express_flag;
        }

        public void setExpress_flag(String express_flag) {
            this.express_flag = express_flag;
        }
    }
}
