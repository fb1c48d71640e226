/*
 * Holds a status code, a message and a list of entries, each with title, image source, type, run
 * status, id and url as Strings. The list and every entry field are null until their setters run.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class BenefitsListModel {

    private int code;
    private String message;
    /**
     * setData keeps the caller's list reference, so adding to that list afterwards also changes
     * what getData returns.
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

    /**
     * Static nested class, so entries can be built on their own and then added to the list.
     */
    public static class DataBean {
        private String title;
        private String img_src;
        private String type;
        /**
         * run_status and id are text; ids should be compared with String.equals, and a numeric id
         * such as "42" needs parsing before arithmetic.
         */
        private String run_status;
        private String id;
        private String url;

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

        public String getRun_status() {
            return run_status;
        }

        public void setRun_status(String run_status) {
            this.run_status = run_status;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
