/*
 * Holds a response of an int code and a list of entries, each naming an award winner, an issue
 * number and a goods name as strings.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopNoticeModel {

    private int code;
    /**
     * Stored and returned by reference, so anything that keeps the list sees later changes made
     * through it; null until setData is called.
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
     * Static nested class, so entries can be created without an outer model instance.
     */
    public static class DataBean {
        private String award_winner;
        private String goods_issue_no;
        private String goods_name;

        public String getAward_winner() {
            return award_winner;
        }

        public void setAward_winner(String award_winner) {
            this.award_winner = award_winner;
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
    }
}
