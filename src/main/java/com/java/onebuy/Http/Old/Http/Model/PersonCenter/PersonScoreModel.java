/*
 * Holds a nested ResultBean with an untyped info value and a points string. The result is null
 * until set.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonScoreModel {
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
         * points is text, so callers must parse it before doing any arithmetic.
         */
        private String points;

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }
    }
}
