/*
 * Wraps a single ResultBean whose three members, cords, item and user, are all typed as Object, so
 * each must be cast by the caller. There is no message or return code field here, and getResult()
 * is null until setResult is called.
 */
package com.java.onebuy.Http.Old.Http.Model.Mall;

public class SMProductDetailModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private Object cords;
        private Object item;
        private Object user;

        public Object getCords() {
            return cords;
        }

        public void setCords(Object cords) {
            this.cords = cords;
        }

        public Object getItem() {
            return item;
        }

        public void setItem(Object item) {
            this.item = item;
        }

        public Object getUser() {
            return user;
        }

        public void setUser(Object user) {
            this.user = user;
        }
    }
}
