/*
 * Holds an int code, a message and one DataBean carrying four strings: a type, a url, a title and
 * an image value. Setters store arguments unchanged and getters return them, with nothing checked
 * or derived.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

public class PnPersonShareModel {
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
         * The type is a free string; nothing here restricts it to a fixed set of values, so
         * callers comparing it must handle unexpected text and null.
         */
        private String type;
        private String url;
        private String title;
        private String img;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
