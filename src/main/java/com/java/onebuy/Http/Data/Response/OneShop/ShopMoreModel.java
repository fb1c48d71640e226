/*
 * Holds a response whose data is a list of DataBean items, each describing one goods issue with
 * price, point, coupon and link fields plus a list of AvatarsBean entries. All classes are mutable
 * holders: getters return the stored reference and setters replace it, with no copying or
 * checking. Every DataBean field is a String or a list, so prices, points and counts need parsing
 * by callers.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class ShopMoreModel {

    /**
     * code is a primitive int, so an unset code reads as 0 and cannot be told apart from a real
     * zero.
     */
    private int code;
    private String message;
    /**
     * data is null until setData runs; its items keep the order and duplicates of whatever list
     * was set, and the list itself is shared, not copied.
     */
    private List<DataBean> data;

    /**
     * data is printed through the list's own toString, and DataBean defines no toString, so each
     * item shows as Object's default class name and hash text rather than its fields.
     */
    @Override
    public String toString() {
        return "ShopMoreModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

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
     * One goods issue entry; its fields are set independently, so goods_issue_last_times, for
     * instance, is not recomputed from the total and joined times.
     */
    public static class DataBean {

        private String goods_id;
        private String goods_issue_id;
        private String goods_issue_no;
        private String goods_issue_total_times;
        private String goods_issue_joined_times;
        private String goods_issue_status;
        private String goods_issue_last_times;
        private String goods_issue_join_point;
        private String detail_url;
        /**
         * is_coupon is a String rather than a boolean, so any test on it is a string comparison;
         * coupon_url is stored separately and is not cleared or checked when is_coupon changes.
         */
        private String is_coupon;
        private String coupon_url;
        private String goods_name;
        private String goods_thumb;
        /**
         * goods_price and goods_point are kept as raw strings with no rounding, currency or range
         * applied; a caller that sums them must parse each one and handle null.
         */
        private String goods_price;
        private String goods_point;
        /**
         * avatars holds the caller's list by reference and stays null until setAvatars runs.
         */
        private List<AvatarsBean> avatars;

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_point() {
            return goods_point;
        }

        public void setGoods_point(String goods_point) {
            this.goods_point = goods_point;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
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

        public String getGoods_issue_no() {
            return goods_issue_no;
        }

        public void setGoods_issue_no(String goods_issue_no) {
            this.goods_issue_no = goods_issue_no;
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

        public String getGoods_issue_status() {
            return goods_issue_status;
        }

        public void setGoods_issue_status(String goods_issue_status) {
            this.goods_issue_status = goods_issue_status;
        }

        public String getGoods_issue_last_times() {
            return goods_issue_last_times;
        }

        public void setGoods_issue_last_times(String goods_issue_last_times) {
            this.goods_issue_last_times = goods_issue_last_times;
        }

        public String getGoods_issue_join_point() {
            return goods_issue_join_point;
        }

        public void setGoods_issue_join_point(String goods_issue_join_point) {
            this.goods_issue_join_point = goods_issue_join_point;
        }

        public List<AvatarsBean> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<AvatarsBean> avatars) {
            this.avatars = avatars;
        }

        /**
         * Wraps a single member_avatar string, so each avatars entry is an object rather than a
         * bare string, with null as the value until the setter runs.
         */
        public static class AvatarsBean {

            private String member_avatar;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
