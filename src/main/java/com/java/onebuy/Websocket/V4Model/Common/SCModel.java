/*
 * Plain Serializable holder for a type string, a ranking_room_id string and a list of InfoBean
 * entries, each entry a member_id, header, username and power string. Values only pass through
 * getter and setter pairs; nothing is validated, converted or defaulted, so any field never set
 * stays null.
 */
package com.java.onebuy.Websocket.V4Model.Common;

import java.io.Serializable;
import java.util.List;

public class SCModel implements Serializable {
    private String type;
    private String ranking_room_id;
    /**
     * The list is kept by reference: setInfo stores the caller's list and getInfo hands back that
     * same object, so a change made through either side is seen by both.
     */
    private List<InfoBean> info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRanking_room_id() {
        return ranking_room_id;
    }

    public void setRanking_room_id(String ranking_room_id) {
        this.ranking_room_id = ranking_room_id;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * InfoBean also implements Serializable; if it did not, serializing an SCModel whose info list
     * holds entries would fail with NotSerializableException.
     */
    public static class InfoBean implements Serializable {
        private String member_id;
        private String header;
        private String username;
        private String power;

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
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
