/*
 * Mutable holder for a result made of an int code, a message string and a list of DataBean
 * entries, each carrying a title, a link, a boolean flag and an id. There is no logic: every
 * setter stores its argument as given and every getter hands back the stored value or reference,
 * so no call order is needed and unset fields read as 0 or null.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

public class PnCommonModel {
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

    public static class DataBean {
        private String title;
        private String link;
        /**
         * Defaults to false until setCheck is called, since it is a primitive boolean and cannot
         * be null.
         */
        private boolean check;
        private String id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
