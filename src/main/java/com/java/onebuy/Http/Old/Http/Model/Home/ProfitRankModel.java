/*
 * Holds only a ResultBean with an Object info and two strings, num and rank; there is no message
 * or return_code at the top level.
 */
package com.java.onebuy.Http.Old.Http.Model.Home;

public class ProfitRankModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private Object info;
        /**
         * num and rank are text, so any numeric comparison needs parsing first, and a missing
         * value stays null.
         */
        private String num;
        private String rank;

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
