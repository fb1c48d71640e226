/*
 * Holds a message, a return code and a ResultBean with a product's money, title and an untyped
 * picarr value. Only the setters fill these fields, and nothing is checked or converted.
 */
package com.java.onebuy.Http.Old.Http.Model.ScoreMall;

public class ScoreMallProductDetailModel {
    private String message;
    private ResultBean result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * money is kept as text, not as a number.
         */
        private String money;
        /**
         * picarr is an Object, so its shape is not fixed here and callers must cast it before use.
         */
        private Object picarr;
        private String title;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public Object getPicarr() {
            return picarr;
        }

        public void setPicarr(Object picarr) {
            this.picarr = picarr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
