/*
 * Holds a reply shape made of an integer code, a message and a list of DataBean entries, each
 * carrying two member names, an image source and an id, all as strings. Values enter only through
 * the setters and leave through the getters unchanged, with no validation or conversion.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class WishListModel {

    private int code;
    private String message;
    /**
     * Stays null until setData is called, so callers must check it before iterating; getData
     * returns this same list, not a copy.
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
        private String to_member_name;
        private String member_name;
        private String img_src;
        private String id;

        public String getTo_member_name() {
            return to_member_name;
        }

        public void setTo_member_name(String to_member_name) {
            this.to_member_name = to_member_name;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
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
