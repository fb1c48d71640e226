/*
 * Holds a type, a room_id and a list of InfoBean entries, each a uid, header, username and power
 * string; the accessors only store and return values.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.util.List;

public class V4CWModel {
    private String type;
    private String room_id;
    /**
     * Kept by reference, so changing the list after setInfo changes what getInfo returns; it is
     * null until set.
     */
    private List<InfoBean> info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Same fields as V4CAModel.InfoBean but a distinct type, so entries from one cannot go into
     * the other's list without copying.
     */
    public static class InfoBean {
        private String uid;
        private String header;
        private String username;
        private String power;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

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
