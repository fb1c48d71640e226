/*
 * Wraps a ResultBean holding an account string and an Object-typed info. There is no message or
 * return code field, and info must be cast by the caller after null-checking getResult().
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonAccountModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String account;
        private Object info;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }
    }
}
