/*
 * Wraps message and return_code with a ResultBean of four strings: is_first, money, point and
 * u_id. Each is stored as text and returned unchanged.
 */
package com.java.onebuy.Http.Old.Http.Model.Login;

public class LoginModel {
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
         * is_first is a String, not a boolean, so callers test it by comparing text, and a null
         * value means it was never set.
         */
        private String is_first;
        /**
         * money and point are text too; numeric use needs parsing, which throws on null or
         * non-numeric values.
         */
        private String money;
        private String point;
        private String u_id;

        public String getIs_first() {
            return is_first;
        }

        public void setIs_first(String is_first) {
            this.is_first = is_first;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getU_id() {
            return u_id;
        }

        public void setU_id(String u_id) {
            this.u_id = u_id;
        }
    }
}
