/*
 * Holds a status code, a message and a data object with one favs string.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

public class BenefitsFavModel {

    private int code;
    private String message;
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
        /**
         * favs is a String, so a count such as "7" needs Integer.parseInt to yield 7; null comes
         * back if it was never set.
         */
        private String favs;

        public String getFavs() {
            return favs;
        }

        public void setFavs(String favs) {
            this.favs = favs;
        }
    }
}
