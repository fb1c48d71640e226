/*
 * Holds a response of an int code and a list of past-issue entries, each with status, opening
 * time, issue number, winner, result, the member's joined count and a thumbnail. All are strings
 * and none is validated, so a caller that shows or compares them must handle null for any field
 * the response left out.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopPastModel {

    private int code;
    /**
     * Null until setData; an empty list and null both mean no entries, but only null needs
     * guarding against a NullPointerException.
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

    public static class DataBean {
        private String goods_issue_status;
        private String goods_issue_open_at;
        private String goods_issue_no;
        private String award_winner;
        private String goods_issue_result;
        /**
         * This entry carries member_joined_times instead of the total or remaining counts found in
         * the other issue lists; as a string it needs parsing, e.g. "3" through Integer.parseInt,
         * before use as a number.
         */
        private String member_joined_times;
        private String goods_thumb;

        public String getGoods_issue_status() {
            return goods_issue_status;
        }

        public void setGoods_issue_status(String goods_issue_status) {
            this.goods_issue_status = goods_issue_status;
        }

        public String getGoods_issue_open_at() {
            return goods_issue_open_at;
        }

        public void setGoods_issue_open_at(String goods_issue_open_at) {
            this.goods_issue_open_at = goods_issue_open_at;
        }

        public String getGoods_issue_no() {
            return goods_issue_no;
        }

        public void setGoods_issue_no(String goods_issue_no) {
            this.goods_issue_no = goods_issue_no;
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

        public String getMember_joined_times() {
            return member_joined_times;
        }

        public void setMember_joined_times(String member_joined_times) {
            this.member_joined_times = member_joined_times;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }
    }
}
