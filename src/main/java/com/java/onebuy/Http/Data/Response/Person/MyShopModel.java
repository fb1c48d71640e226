/*
 * Holds a status code, a message and a list of goods issue records. Each record gives the issue's
 * counts, status, result, open time, winner name and avatar, and the member's join count and
 * joined numbers. The classes are plain storage with paired getters and setters: nothing is
 * computed, validated or copied, so lists passed in are kept by reference. All counts are Strings,
 * and end_time is a boxed Long that may be null.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class MyShopModel {

    /**
     * 0 when unset, since an int field cannot be null.
     */
    private int code;
    private String message;
    /**
     * Null until set; the list passed to setData is the one kept, not a copy.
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
     * One goods issue entry; each field is set on its own, and none is filled from another.
     */
    public static class DataBean {

        private String award_winner;
        private String award_winner_avatar;
        private String goods_issue_id;
        private String goods_issue_no;
        private String goods_name;
        private String goods_thumb;
        /**
         * Total, joined and last times are separate text fields; nothing here parses them or keeps
         * them consistent with each other.
         */
        private String goods_issue_total_times;
        private String goods_issue_joined_times;
        private String goods_issue_last_times;
        private String goods_issue_status;
        private String goods_issue_result;
        private String goods_issue_open_at;
        private String orders_detail_id;
        private String member_id;
        /**
         * Boxed Long: null when absent, and unboxing that null into a long throws
         * NullPointerException.
         */
        private Long end_time;
        private String member_joins_times;
        /**
         * Null until set; getMember_joins_numbers returns the stored list itself, so edits by a
         * caller change this record.
         */
        private List<String> member_joins_numbers;
        /**
         * Text like the other times; no countdown is derived from it here.
         */
        private String goods_issue_open_last_second;

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getOrders_detail_id() {
            return orders_detail_id;
        }

        public void setOrders_detail_id(String orders_detail_id) {
            this.orders_detail_id = orders_detail_id;
        }

        public String getGoods_issue_open_last_second() {
            return goods_issue_open_last_second;
        }

        public Long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Long end_time) {
            this.end_time = end_time;
        }

        public void setGoods_issue_open_last_second(String goods_issue_open_last_second) {
            this.goods_issue_open_last_second = goods_issue_open_last_second;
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

        public String getGoods_issue_status() {
            return goods_issue_status;
        }

        public void setGoods_issue_status(String goods_issue_status) {
            this.goods_issue_status = goods_issue_status;
        }

        public String getAward_winner_avatar() {
            return award_winner_avatar;
        }

        public void setAward_winner_avatar(String award_winner_avatar) {
            this.award_winner_avatar = award_winner_avatar;
        }

        public String getAward_winner() {
            return award_winner;
        }

        public void setAward_winner(String award_winner) {
            this.award_winner = award_winner;
        }

        public String getGoods_issue_open_at() {
            return goods_issue_open_at;
        }

        public void setGoods_issue_open_at(String goods_issue_open_at) {
            this.goods_issue_open_at = goods_issue_open_at;
        }

        public String getGoods_issue_result() {
            return goods_issue_result;
        }

        public void setGoods_issue_result(String goods_issue_result) {
            this.goods_issue_result = goods_issue_result;
        }

        public String getMember_joins_times() {
            return member_joins_times;
        }

        public void setMember_joins_times(String member_joins_times) {
            this.member_joins_times = member_joins_times;
        }

        public List<String> getMember_joins_numbers() {
            return member_joins_numbers;
        }

        public void setMember_joins_numbers(List<String> member_joins_numbers) {
            this.member_joins_numbers = member_joins_numbers;
        }
    }
}
