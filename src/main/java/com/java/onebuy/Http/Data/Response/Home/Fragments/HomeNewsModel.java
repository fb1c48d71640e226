/*
 * Holds a status code, a message and a list of news entries, each with label, title, headline,
 * page view count, image source and id as Strings. Entries and the list are null until set, and
 * the setters keep references as given.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class HomeNewsModel {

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

    /**
     * Static nested, so each entry can be created without an outer model instance.
     */
    public static class DataBean {
        private String label;
        private String title;
        /**
         * headline is a separate field from title; neither setter touches the other.
         */
        private String headline;
        /**
         * pageviews is text; "1500" becomes 1500 via Integer.parseInt, while a value past
         * Integer.MAX_VALUE throws NumberFormatException, so Long.parseLong suits larger counts.
         */
        private String pageviews;
        private String img_src;
        private String id;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHeadline() {
            return headline;
        }

        public void setHeadline(String headline) {
            this.headline = headline;
        }

        public String getPageviews() {
            return pageviews;
        }

        public void setPageviews(String pageviews) {
            this.pageviews = pageviews;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
