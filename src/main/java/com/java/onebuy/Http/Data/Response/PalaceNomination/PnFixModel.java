/*
 * Holds an int code, a message and one nested DataBean with two string identifiers; getters and
 * setters pass values straight through with no checks.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

public class PnFixModel {
    private int code;
    private String message;
    /**
     * Stays null when nothing sets it, so callers must null-check before reading room_id or ss_id.
     */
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
        private String room_id;
        private String ss_id;

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getSs_id() {
            return ss_id;
        }

        public void setSs_id(String ss_id) {
            this.ss_id = ss_id;
        }
    }
}
