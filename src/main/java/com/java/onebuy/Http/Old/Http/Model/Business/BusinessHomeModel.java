/*
 * Envelope of message, return_code and a result object carrying money, t_xiaohao and z_xiaohao.
 */
package com.java.onebuy.Http.Old.Http.Model.Business;

public class BusinessHomeModel {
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

    /**
     * Every field is a String, so numbers arrive as text: Gson accepts a JSON number for a String
     * field, turning 12.5 into "12.5", and callers must parse before any arithmetic.
     */
    public static class ResultBean {
        private String money;
        private String t_xiaohao;
        private String z_xiaohao;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getT_xiaohao() {
            return t_xiaohao;
        }

        public void setT_xiaohao(String t_xiaohao) {
            this.t_xiaohao = t_xiaohao;
        }

        public String getZ_xiaohao() {
            return z_xiaohao;
        }

        public void setZ_xiaohao(String z_xiaohao) {
            this.z_xiaohao = z_xiaohao;
        }
    }
}
