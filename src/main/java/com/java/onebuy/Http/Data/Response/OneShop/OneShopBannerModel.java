/*
 * Holds a response made of an int status code and a list of slide entries, each carrying a title,
 * a link and a thumbnail as plain strings. Every getter returns the stored reference itself, so a
 * caller that edits the returned list changes this model too.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopBannerModel {

    /**
     * Stays 0 until set, since int fields default to zero.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String slide_title;
        private String slide_url;
        private String slide_thumb;

        public String getSlide_title() {
            return slide_title;
        }

        public void setSlide_title(String slide_title) {
            this.slide_title = slide_title;
        }

        public String getSlide_url() {
            return slide_url;
        }

        public void setSlide_url(String slide_url) {
            this.slide_url = slide_url;
        }

        public String getSlide_thumb() {
            return slide_thumb;
        }

        public void setSlide_thumb(String slide_thumb) {
            this.slide_thumb = slide_thumb;
        }
    }
}
