/*
 * Holds an integer code and one DataBean with status, info, is_christmas and christmas_link
 * strings, and has no message field.
 */
package com.java.onebuy.Http.Data.Response.Home;

public class VersionCodeModel {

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
         * A String, so comparisons need equals; == on two equal strings from different sources can
         * be false.
         */
        private String status;
        private String info;
        /**
         * is_christmas and christmas_link are independent fields; a link may be present while the
         * flag holds any value, so readers check both.
         */
        private String is_christmas;
        private String christmas_link;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIs_christmas() {
            return is_christmas;
        }

        public void setIs_christmas(String is_christmas) {
            this.is_christmas = is_christmas;
        }

        public String getChristmas_link() {
            return christmas_link;
        }

        public void setChristmas_link(String christmas_link) {
            this.christmas_link = christmas_link;
        }
    }
}
