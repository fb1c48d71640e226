/*
 * Holds a response of an int code and a list of goods-issue entries, each pairing display data
 * (thumbnail, name) with strings for status, winner, result, total count, opening time and id.
 * Every value, including the status and the time, is a plain string, so callers interpret and
 * parse them. No status values are defined here, and no field is checked against another.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopLatestModel {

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
        private String goods_thumb;
        private String goods_name;
        /**
         * Status is free text to this class; switching on it means comparing strings, and a null
         * status from an unset field has to be handled before calling equals on it.
         */
        private String goods_issue_status;
        private String award_winner;
        private String goods_issue_result;
        private String goods_issue_total_times;
        /**
         * Opening time is kept as the raw string with no format enforced, so parsing it into a
         * date is left to the caller.
         */
        private String goods_issue_open_at;
        private String goods_issue_id;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_issue_status() {
            return goods_issue_status;
        }

        public void setGoods_issue_status(String goods_issue_status) {
            this.goods_issue_status = goods_issue_status;
        }

        public String getAward_winner() {
            return award_winner;
        }

        public void setAward_winner(String award_winner) {
            this.award_winner = award_winner;
        }

        public String getGoods_issue_result() {
            return goods_issue_result;
        }

        public void setGoods_issue_result(String goods_issue_result) {
            this.goods_issue_result = goods_issue_result;
        }

        public String getGoods_issue_total_times() {
            return goods_issue_total_times;
        }

        public void setGoods_issue_total_times(String goods_issue_total_times) {
            this.goods_issue_total_times = goods_issue_total_times;
        }

        public String getGoods_issue_open_at() {
            return goods_issue_open_at;
        }

        public void setGoods_issue_open_at(String goods_issue_open_at) {
            this.goods_issue_open_at = goods_issue_open_at;
        }

        public String getGoods_issue_id() {
            return goods_issue_id;
        }

        public void setGoods_issue_id(String goods_issue_id) {
            this.goods_issue_id = goods_issue_id;
        }
    }
}
