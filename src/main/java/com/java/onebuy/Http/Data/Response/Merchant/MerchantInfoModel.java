/*
 * Holds a merchant info response: an integer code and a nested DataBean with balance, t_xiaohao
 * and z_xiaohao strings. Fields read 0 or null until set.
 */
package com.java.onebuy.Http.Data.Response.Merchant;

public class MerchantInfoModel {
    private int code;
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
        /**
         * Each of the three values is a string. Nothing here parses or range-checks them, so a
         * caller doing arithmetic must parse and handle null.
         */
        private String balance;
        private String t_xiaohao;
        private String z_xiaohao;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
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
    }
}
