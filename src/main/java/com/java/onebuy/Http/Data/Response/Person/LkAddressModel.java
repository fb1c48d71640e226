/*
 * Holds a response with an integer code and one DataBean of five address strings, all reached
 * through getter and setter pairs. There is no message field, so status is available only as the
 * integer code.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class LkAddressModel {

    /**
     * A primitive int, so it reads 0 when it is never set, and callers cannot tell a missing value
     * from an explicit 0.
     */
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
         * address_id is held as a string, so any numeric use needs the caller to parse it first.
         */
        private String address_id;
        private String address_truename;
        private String address_cell;
        private String address_area;
        private String address_content;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getAddress_truename() {
            return address_truename;
        }

        public void setAddress_truename(String address_truename) {
            this.address_truename = address_truename;
        }

        public String getAddress_cell() {
            return address_cell;
        }

        public void setAddress_cell(String address_cell) {
            this.address_cell = address_cell;
        }

        public String getAddress_area() {
            return address_area;
        }

        public void setAddress_area(String address_area) {
            this.address_area = address_area;
        }

        public String getAddress_content() {
            return address_content;
        }

        public void setAddress_content(String address_content) {
            this.address_content = address_content;
        }
    }
}
