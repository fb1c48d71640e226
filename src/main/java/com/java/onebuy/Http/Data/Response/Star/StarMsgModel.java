/*
 * Carries a response of code, message and a list of DataBean entries, each holding only a star
 * avatar and a star id as strings.
 */
package com.java.onebuy.Http.Data.Response.Star;

import java.util.List;

public class StarMsgModel {
    private int code;
    private String message;
    /**
     * Null until set and shared by reference with the caller of setData, so an empty list and a
     * null list are two separate states to handle.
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

    public static class DataBean {
        private String star_avatar;
        private String star_id;

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        public String getStar_id() {
            return star_id;
        }

        public void setStar_id(String star_id) {
            this.star_id = star_id;
        }
    }
}
