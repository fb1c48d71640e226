/*
 * Holds an int code, a message and one DataBean with two strings, cg and gm, and a list of
 * strings, xs. Accessors store and return values without copying, so a list passed to setXs stays
 * shared with the caller.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

public class PnRulerModel {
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
        private String cg;
        private String gm;
        /**
         * Null when unset, not an empty list; check before iterating.
         */
        private List<String> xs;

        public String getCg() {
            return cg;
        }

        public void setCg(String cg) {
            this.cg = cg;
        }

        public String getGm() {
            return gm;
        }

        public void setGm(String gm) {
            this.gm = gm;
        }

        public List<String> getXs() {
            return xs;
        }

        public void setXs(List<String> xs) {
            this.xs = xs;
        }
    }
}
