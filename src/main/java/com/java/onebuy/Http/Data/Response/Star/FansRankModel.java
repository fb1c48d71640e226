/*
 * Carries a fan ranking response: code, message and a list of DataBean rows. Each row holds a
 * member's avatar, flower count, rank, nickname and id as strings. The list and its rows are plain
 * holders filled through setters and read back unchanged.
 */
package com.java.onebuy.Http.Data.Response.Star;

import java.util.List;

public class FansRankModel {
    private int code;
    private String message;
    /**
     * Held by reference and null until setData, and the getter returns that same list object.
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

    /**
     * flowers and rank are strings, so ordering by them numerically needs parsing; comparing the
     * strings directly would put "10" before "9".
     */
    public static class DataBean {
        private String member_avatar;
        private String flowers;
        private String rank;
        private String member_nickname;
        private String member_id;

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getFlowers() {
            return flowers;
        }

        public void setFlowers(String flowers) {
            this.flowers = flowers;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }
    }
}
