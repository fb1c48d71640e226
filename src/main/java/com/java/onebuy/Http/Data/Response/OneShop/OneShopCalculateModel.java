/*
 * Holds a response whose single data object groups two string values, an issue number, a result
 * string and a list of join records, each record with two time strings and a buyer. All values are
 * kept as strings, so any arithmetic on them needs parsing by the caller. Join records are reached
 * through getData and then getJoin_info, and either step can yield null if it was never set.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopCalculateModel {

    private int code;
    /**
     * A single object rather than a list; null until setData is called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String num_a;
        private String num_b;
        private String lottery_issue_no;
        private String goods_issue_result;
        /**
         * Stored and returned by reference; null and an empty list are distinct states that the
         * caller has to tell apart.
         */
        private List<JoinInfoBean> join_info;

        public String getNum_a() {
            return num_a;
        }

        public void setNum_a(String num_a) {
            this.num_a = num_a;
        }

        public String getNum_b() {
            return num_b;
        }

        public void setNum_b(String num_b) {
            this.num_b = num_b;
        }

        public String getLottery_issue_no() {
            return lottery_issue_no;
        }

        public void setLottery_issue_no(String lottery_issue_no) {
            this.lottery_issue_no = lottery_issue_no;
        }

        public String getGoods_issue_result() {
            return goods_issue_result;
        }

        public void setGoods_issue_result(String goods_issue_result) {
            this.goods_issue_result = goods_issue_result;
        }

        public List<JoinInfoBean> getJoin_info() {
            return join_info;
        }

        public void setJoin_info(List<JoinInfoBean> join_info) {
            this.join_info = join_info;
        }

        /**
         * Nested inside DataBean, so from outside this file it is named
         * OneShopCalculateModel.DataBean.JoinInfoBean.
         */
        public static class JoinInfoBean {
            private String buy_time_1;
            private String buy_time_2;
            private String buyer;

            public String getBuy_time_1() {
                return buy_time_1;
            }

            public void setBuy_time_1(String buy_time_1) {
                this.buy_time_1 = buy_time_1;
            }

            public String getBuy_time_2() {
                return buy_time_2;
            }

            public void setBuy_time_2(String buy_time_2) {
                this.buy_time_2 = buy_time_2;
            }

            public String getBuyer() {
                return buyer;
            }

            public void setBuyer(String buyer) {
                this.buyer = buyer;
            }
        }
    }
}
