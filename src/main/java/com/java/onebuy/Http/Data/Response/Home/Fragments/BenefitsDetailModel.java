/*
 * Holds a status code, a message and one detail object describing an item with type, image source,
 * title, required point and balance amounts, an original-price flag and an order status. Every
 * detail value is a String, and the detail object is null until setData runs.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

public class BenefitsDetailModel {

    private int code;
    private String message;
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

    /**
     * Static nested, so it can be created without an enclosing BenefitsDetailModel instance.
     */
    public static class DataBean {
        private String type;
        private String img_src;
        private String title;
        /**
         * Both requirements are Strings; a require_point of "100" becomes 100 only after
         * Integer.parseInt, and an empty string would throw NumberFormatException.
         */
        private String require_point;
        private String require_balance;
        /**
         * is_original_price and order_status are stored as text codes with no validation, so any
         * value set is returned unchanged.
         */
        private String is_original_price;
        private String order_status;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequire_point() {
            return require_point;
        }

        public void setRequire_point(String require_point) {
            this.require_point = require_point;
        }

        public String getRequire_balance() {
            return require_balance;
        }

        public void setRequire_balance(String require_balance) {
            this.require_balance = require_balance;
        }

        public String getIs_original_price() {
            return is_original_price;
        }

        public void setIs_original_price(String is_original_price) {
            this.is_original_price = is_original_price;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
