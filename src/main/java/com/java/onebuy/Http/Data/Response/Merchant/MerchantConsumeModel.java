/*
 * Holds a merchant response made of an integer return_code and a list of ResultBean entries, each
 * with sign, num and time strings. It uses return_code and result rather than the code and data of
 * the Login and OneShop models, so code written against getCode() there can't be reused here.
 */
package com.java.onebuy.Http.Data.Response.Merchant;

import java.util.List;

public class MerchantConsumeModel {
    private int return_code;
    /**
     * Null until set. An empty list and a missing list are different states that a caller must
     * handle separately.
     */
    private List<ResultBean> result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String sign;
        /**
         * num and time are strings, so any arithmetic or date logic must parse them and cope with
         * null or malformed text.
         */
        private String num;
        private String time;

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
