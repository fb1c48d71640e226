/*
 * Holds a response with an integer code, a message and a list of DataBean entries, each with
 * ticket_num, ticket_name and ticket_thumb strings, all exposed through getter and setter pairs.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class TicketsModel {

    private int code;
    private String message;
    /**
     * Null until setData runs, and the getter returns the stored list itself rather than a copy.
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
         * ticket_num is text, so summing counts across entries needs each value parsed: "2" and
         * "3" give 5 only after Integer.parseInt.
         */
        private String ticket_num;
        private String ticket_name;
        private String ticket_thumb;

        public String getTicket_num() {
            return ticket_num;
        }

        public void setTicket_num(String ticket_num) {
            this.ticket_num = ticket_num;
        }

        public String getTicket_name() {
            return ticket_name;
        }

        public void setTicket_name(String ticket_name) {
            this.ticket_name = ticket_name;
        }

        public String getTicket_thumb() {
            return ticket_thumb;
        }

        public void setTicket_thumb(String ticket_thumb) {
            this.ticket_thumb = ticket_thumb;
        }
    }
}
