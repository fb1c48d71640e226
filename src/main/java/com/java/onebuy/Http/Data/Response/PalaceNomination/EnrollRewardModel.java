/*
 * Holds a response of an int code, a message and a list of reward rows, each with rank, type and
 * content strings.
 */
package com.java.onebuy.Http.Data.Response.PalaceNomination;

import java.util.List;

public class EnrollRewardModel {
    private int code;
    private String message;
    /**
     * Kept and returned by reference; null until setData is called.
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
        /**
         * Rank is text, so sorting rows by it as strings puts "10" before "2"; numeric order needs
         * parsing.
         */
        private String rank;
        /**
         * Type is a bare string; no set of values is defined here.
         */
        private String type;
        private String content;

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
