/*
 * Holds a merchant plan-list response: an integer return_code and a list of MyStartedTaskModel
 * entries. Each entry carries an image, a title, three price strings, a count and a status, all as
 * text. The class only stores values. Unset fields read 0 or null, and the list may be null or
 * empty, so callers check both before iterating.
 */
package com.java.onebuy.Http.Data.Response.Merchant;

import java.util.List;

public class MerchantPlanListModel {
    private int return_code;
    private List<MyStartedTaskModel> result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public List<MyStartedTaskModel> getResult() {
        return result;
    }

    public void setResult(List<MyStartedTaskModel> result) {
        this.result = result;
    }

    /**
     * A static nested class despite its model-like name, so an entry can be built without any
     * outer MerchantPlanListModel instance.
     */
    public static class MyStartedTaskModel {
        private String image;
        private String title;
        /**
         * out_price, all_price and shengyu_price are independent strings. Nothing here keeps any
         * sum or difference among them, so a caller can't assume shengyu_price follows from the
         * other two.
         */
        private String out_price;
        private String all_price;
        /**
         * A string, not an int, so comparisons such as count greater than zero need a parse first.
         */
        private String count;
        private String shengyu_price;
        /**
         * Free text. Any mapping of status to labels or states happens outside this class.
         */
        private String status;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOut_price() {
            return out_price;
        }

        public void setOut_price(String out_price) {
            this.out_price = out_price;
        }

        public String getAll_price() {
            return all_price;
        }

        public void setAll_price(String all_price) {
            this.all_price = all_price;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getShengyu_price() {
            return shengyu_price;
        }

        public void setShengyu_price(String shengyu_price) {
            this.shengyu_price = shengyu_price;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
