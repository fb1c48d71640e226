/*
 * Carries a response of an integer code and a DataBean with one share_image string. There is no
 * message, and share_image reads as null until set.
 */
package com.java.onebuy.Http.Data.Response.Game;

public class GameShareModel {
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
        private String share_image;

        public String getShare_image() {
            return share_image;
        }

        public void setShare_image(String share_image) {
            this.share_image = share_image;
        }
    }
}
