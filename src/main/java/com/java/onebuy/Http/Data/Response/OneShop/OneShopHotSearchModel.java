/*
 * Holds a response of an int code and a list of entries that each wrap a single search-words
 * string; the list is kept and returned by reference and stays null until setData is called.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class OneShopHotSearchModel {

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
        private String search_words;

        public String getSearch_words() {
            return search_words;
        }

        public void setSearch_words(String search_words) {
            this.search_words = search_words;
        }
    }
}
