/*
 * Holds a message, a return code and a list of ResultBean products, each with an id, money, thumb
 * and title string. Unlike ScoreMallProductDetailModel, result here is a List rather than a single
 * bean.
 */
package com.java.onebuy.Http.Old.Http.Model.ScoreMall;

import java.util.List;

public class ScoreMallProductModel {
    private String message;
    /**
     * May be null as well as empty, so callers must guard before iterating.
     */
    private List<ResultBean> result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    /**
     * One product row, whose four fields are all strings with plain accessors.
     */
    public static class ResultBean {
        private String id;
        /**
         * money is text and must be parsed before any arithmetic.
         */
        private String money;
        private String thumb;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
