/*
 * Holds a response of an int code, a message string and a list of categories, each with a name, an
 * id string and a boolean check flag.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class ShopCategoryModel {

    private int code;
    /**
     * Message string sits beside the code and is null if not set.
     */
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
        private String category_name;
        /**
         * Unlike the other entry fields, this is a primitive boolean that starts false and changes
         * only through setCheck, so it holds per-entry state beside the string fields and is never
         * null.
         */
        private boolean check;
        private String category_id;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }
    }
}
