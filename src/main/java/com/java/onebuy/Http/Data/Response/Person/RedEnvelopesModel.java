/*
 * Holds a response with an integer code, a message and a list of DataBean entries, each with
 * price, end_time, type and id strings. Every value passes through a getter and setter pair with
 * no parsing.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class RedEnvelopesModel {

    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * price stays a string, so "0.5" and "0.50" are unequal under equals even though they name
         * the same amount.
         */
        private String price;
        /**
         * end_time is text, so comparing it with the current time needs the caller to parse it in
         * whatever format it holds.
         */
        private String end_time;
        private String type;
        private String id;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
