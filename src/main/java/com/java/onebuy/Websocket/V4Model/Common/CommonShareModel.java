/*
 * Holds ranking_room_id, share_status and room_url as strings, plus a list of InfoBean entries,
 * each with a header, a username and a power. Both classes are Serializable, so the object and its
 * entries can be serialized together.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.io.Serializable;
import java.util.List;

public class CommonShareModel implements Serializable {
    private String ranking_room_id;
    private String share_status;
    private String room_url;
    /**
     * The list is stored and returned as given and is null until set. Its own implementation must
     * also be serializable, as ArrayList is, for the outer object to serialize.
     */
    private List<InfoBean> info;

    public String getRanking_room_id() {
        return ranking_room_id;
    }

    public void setRanking_room_id(String ranking_room_id) {
        this.ranking_room_id = ranking_room_id;
    }

    public String getShare_status() {
        return share_status;
    }

    public void setShare_status(String share_status) {
        this.share_status = share_status;
    }

    public String getRoom_url() {
        return room_url;
    }

    public void setRoom_url(String room_url) {
        this.room_url = room_url;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String header;
        private String username;
        /**
         * power is text here too and must be parsed before any arithmetic.
         */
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
