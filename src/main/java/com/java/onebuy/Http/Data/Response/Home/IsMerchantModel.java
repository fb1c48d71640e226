/*
 * Holds an integer code, a message and a single DataBean, not a list, with merchant_status, cid
 * and status strings.
 */
package com.java.onebuy.Http.Data.Response.Home;

public class IsMerchantModel {

    private int code;
    private String message;
    /**
     * One object rather than a list, so callers test it for null instead of iterating; it stays
     * null until setData runs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String merchant_status;
        private String cid;
        /**
         * Separate from merchant_status; both are free-form strings, so a check must compare them
         * with equals, not ==.
         */
        private String status;

        public String getMerchant_status() {
            return merchant_status;
        }

        public void setMerchant_status(String merchant_status) {
            this.merchant_status = merchant_status;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
