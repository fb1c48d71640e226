/*
 * Holds a response of an int code, a message and a list of entries, each with ico, title, is_show,
 * level_max and c_id, all strings.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

public class AdventuresModel {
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
        private String ico;
        private String title;
        /**
         * Flag kept as a string, so showing or hiding an entry means comparing its text, with a
         * null check first since unset fields are null.
         */
        private String is_show;
        /**
         * Kept as text; using it as a bound, e.g. comparing a level of 5 with "10", needs
         * Integer.parseInt first, which throws NumberFormatException on null or non-numeric text.
         */
        private String level_max;
        private String c_id;

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getLevel_max() {
            return level_max;
        }

        public void setLevel_max(String level_max) {
            this.level_max = level_max;
        }

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }
    }
}
