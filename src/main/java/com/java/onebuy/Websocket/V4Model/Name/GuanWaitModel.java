/*
 * Wraps one list of InfoBean entries, each a header, username and power string, with no type or id
 * field at either level.
 */
package com.java.onebuy.Websocket.V4Model.Name;

import java.util.List;

public class GuanWaitModel {
    /**
     * Stored and returned by reference; it is null until setInfo is called, so check before
     * iterating.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean {
        private String header;
        private String username;
        private String power;

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }
    }
}
