/*
 * Holds a response of an int code and one data object with is_joined, record_id and goods_id, all
 * strings.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

public class ZLSendAdresssModel {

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
         * A string rather than a boolean, so testing it means comparing text, and a null value
         * from an unset field must be checked before calling equals on it.
         */
        private String is_joined;
        private String record_id;
        private String goods_id;

        public String getIs_joined() {
            return is_joined;
        }

        public void setIs_joined(String is_joined) {
            this.is_joined = is_joined;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }
    }
}
