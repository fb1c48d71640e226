/*
 * Holds a response of an int code, a message and one data object that carries a nested share
 * object (title, subtitle, thumbnail) plus url and remain strings. Reaching a share title takes
 * getData, then getShare, then getTitle, and each of the first two can return null when not set,
 * so each step needs a check.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

public class ZLShareModel {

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
         * A nested object rather than flat fields, kept by reference, so changes made through the
         * returned ShareBean show in this model.
         */
        private ShareBean share;
        private String url;
        /**
         * Kept as a string, so a numeric reading needs parsing.
         */
        private String remain;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public static class ShareBean {
            private String title;
            private String sub_title;
            private String thumb;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }
        }
    }
}
