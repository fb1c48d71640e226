/*
 * Holds a response with an integer code, a message and one DataBean of four share strings: title,
 * url, logo and introduce text. It matches LoadShareModel field for field, but the two are
 * separate types, so one cannot be passed where the other is expected.
 */
package com.java.onebuy.Http.Data.Response.Person;

public class TransmitModel {

    private int code;
    private String message;
    /**
     * Null until setData is called, so each share value has to be read through a non-null getData
     * first.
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
        private String share_title;
        /**
         * share_url is returned exactly as stored, with no encoding or validation.
         */
        private String share_url;
        private String share_logo;
        private String share_introduce;

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getShare_logo() {
            return share_logo;
        }

        public void setShare_logo(String share_logo) {
            this.share_logo = share_logo;
        }

        public String getShare_introduce() {
            return share_introduce;
        }

        public void setShare_introduce(String share_introduce) {
            this.share_introduce = share_introduce;
        }
    }
}
