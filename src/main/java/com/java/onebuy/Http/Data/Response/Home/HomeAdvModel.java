/*
 * Holds an integer code, a message and a list of DataBean entries, each with a link, an adv_photo
 * string and an integer type.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class HomeAdvModel {

    /**
     * Defaults to 0 until setCode runs.
     */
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
        private String link;
        private String adv_photo;
        /**
         * A primitive int, so an entry whose type is never set reads as 0 rather than null, and
         * that 0 can't be told apart from an explicit 0.
         */
        private int type;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAdv_photo() {
            return adv_photo;
        }

        public void setAdv_photo(String adv_photo) {
            this.adv_photo = adv_photo;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
