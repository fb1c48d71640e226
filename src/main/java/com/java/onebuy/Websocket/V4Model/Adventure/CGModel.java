/*
 * Wraps one InfoBean under info. The outer object holds nothing else, so getInfo returns null
 * until setInfo is called.
 */
package com.java.onebuy.Websocket.V4Model.Adventure;

public class CGModel {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * power is held as text and must be parsed before any arithmetic. member_revice_card is an int
     * that reads 0 when never set, so an absent value and 0 look the same.
     */
    public static class InfoBean {
        private String img;
        private String username;
        private String power;
        private int member_revice_card;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public int getMember_revice_card() {
            return member_revice_card;
        }

        public void setMember_revice_card(int member_revice_card) {
            this.member_revice_card = member_revice_card;
        }
    }
}
