/*
 * Holds only a ResultBean, with no message or return_code, whose fields are an untyped info value
 * plus point and rank strings.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class GameRankModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Declared as Object, so it accepts any value, and a reader must test its runtime type
         * with instanceof before casting.
         */
        private Object info;
        private String point;
        private String rank;

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }
    }
}
