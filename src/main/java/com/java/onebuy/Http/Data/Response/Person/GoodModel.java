/*
 * Holds a status code, a message and a list of order-detail records, each tying an order to a
 * goods issue with price, flags and coupon data, plus an optional nested record of virtual-goods
 * details. The beans only store and return values: no field is derived from another, and setters
 * keep list and nested-object references without copying. Most fields are Strings, including
 * prices, counts and flags; end_time is a boxed Long and check is the only primitive in DataBean.
 * Field declarations are spread among the accessors, but in Java where a field is declared does
 * not change how it is read or written.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class GoodModel {

    /**
     * 0 when unset, as a primitive int cannot hold null.
     */
    private int code;
    private String message;
    /**
     * List of records; null until set, so callers must check it before iterating.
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

    /**
     * One order-detail entry; each field is independent, and setting one never updates another.
     */
    public static class DataBean {

        private String orders_detail_id;
        private String goods_issue_id;
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * Prices and totals are text, so summing goods_price values needs parsing first; adding
         * "1" and "2" as Strings yields "12", not 3.
         */
        private String goods_price;
        private String goods_is_virtual;
        private String orders_no;
        private String buy_flag;
        private String yiyuan_flag;
        private String goods_total_price;
        private String is_coupon;
        private String coupon_url;
        private String express_flag;
        private String win_flag;
        private String goods_issue_status;
        private String goods_issue_text;
        private String virtual_flag;
        /**
         * Nested object that stays null unless set, so reading
         * getVirtual_detail().getVirtual_name() without a null check throws NullPointerException.
         */
        private VirtualDetailBean virtual_detail;
        private String orders_detail_type;
        private String orders_true_num;
        private String orders_id;
        private String orders_create_at;
        private String goods_num;

        /**
         * Boxed Long, so it may be null; assigning getEnd_time() to a long variable unboxes it and
         * throws NullPointerException when it is unset.
         */
        private  Long end_time;

         private String res_type;
        private  String is_award;

         /**
          * Primitive boolean, false until setCheck(true) is called; unlike the other fields it is
          * not text, so code can toggle it directly.
          */
         private boolean check;

        /**
         * Named isCheck rather than getCheck, following the JavaBeans convention for boolean
         * properties.
         */
        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }

        public String getRes_type() {
            return res_type;
        }

        public void setRes_type(String res_type) {
            this.res_type = res_type;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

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

        private List<String> coupon_list;//狂欢礼券券码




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

        public String getGoods_total_price() {
            return goods_total_price;
        }

        public void setGoods_total_price(String goods_total_price) {
            this.goods_total_price = goods_total_price;
        }

        public String getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(String is_coupon) {
            this.is_coupon = is_coupon;
        }

        public String getCoupon_url() {
            return coupon_url;
        }

        public void setCoupon_url(String coupon_url) {
            this.coupon_url = coupon_url;
        }

        public String getExpress_flag() {
            return express_flag;
        }

        public void setExpress_flag(String express_flag) {
            this.express_flag = express_flag;
        }

        public String getWin_flag() {
            return win_flag;
        }

        public void setWin_flag(String win_flag) {
            this.win_flag = win_flag;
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

        public String getVirtual_flag() {
            return virtual_flag;
        }

        public void setVirtual_flag(String virtual_flag) {
            this.virtual_flag = virtual_flag;
        }

        public VirtualDetailBean getVirtual_detail() {
            return virtual_detail;
        }

        public void setVirtual_detail(VirtualDetailBean virtual_detail) {
            this.virtual_detail = virtual_detail;
        }

        public String getGoods_issue_open_last_second() {
            return goods_issue_open_last_second;
        }

        public void setGoods_issue_open_last_second(String goods_issue_open_last_second) {
            this.goods_issue_open_last_second = goods_issue_open_last_second;
        }

        /**
         * Held as text like the other time values; nothing here converts it to a number.
         */
        private String goods_issue_open_last_second;

        public List<String> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<String> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * Virtual-item details for an order: name, money, channel, time and an order serial, all
         * kept as text with no parsing.
         */
        public static class VirtualDetailBean {

            private String virtual_name;
            /**
             * Money is a String, so formatting or rounding is left to whatever code displays it.
             */
            private String virtual_money;
            private String virtual_channel;
            private String virtual_time;
            private String virtual_orders_sn;

            public String getVirtual_name() {
                return virtual_name;
            }

            public void setVirtual_name(String virtual_name) {
                this.virtual_name = virtual_name;
            }

            public String getVirtual_money() {
                return virtual_money;
            }

            public void setVirtual_money(String virtual_money) {
                this.virtual_money = virtual_money;
            }

            public String getVirtual_channel() {
                return virtual_channel;
            }

            public void setVirtual_channel(String virtual_channel) {
                this.virtual_channel = virtual_channel;
            }

            public String getVirtual_time() {
                return virtual_time;
            }

            public void setVirtual_time(String virtual_time) {
                this.virtual_time = virtual_time;
            }

            public String getVirtual_orders_sn() {
                return virtual_orders_sn;
            }

            public void setVirtual_orders_sn(String virtual_orders_sn) {
                this.virtual_orders_sn = virtual_orders_sn;
            }
        }
    }
}
