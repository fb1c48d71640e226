/*
 * Holds a status code, a message and a list of order entries. Each entry keeps a virtual code, a
 * status, title, image source, type, point and balance requirements, an id and a remark, all as
 * Strings. Entries are plain holders with no logic, so any checking of status or amounts happens
 * in callers.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class BenefitsOrderModel {

    private int code;
    private String message;
    /**
     * getData returns the same list object that setData received; with no call to setData it
     * returns null, so loops over it need a null check.
     */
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
         * virtual_code is held apart from id; the two are separate fields, and setting one leaves
         * the other unchanged.
         */
        private String virtual_code;
        private String status;
        private String title;
        private String img_src;
        private String type;
        private String require_point;
        /**
         * A require_balance of "9.90" parses with Double.parseDouble to 9.9; keeping it a String
         * preserves the exact text for display.
         */
        private String require_balance;
        private String id;
        private String remark;

        public String getVirtual_code() {
            return virtual_code;
        }

        public void setVirtual_code(String virtual_code) {
            this.virtual_code = virtual_code;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
