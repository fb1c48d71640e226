/*
 * Carries one star's detail response: code, message and a single DataBean. The DataBean holds
 * image and avatar sources, name, rank, fans, lv, id, rate, follow status and introduce text.
 * Every detail is a String with a plain getter and setter, and nothing is converted or checked, so
 * readers parse rank, fans or rate themselves if they need numbers.
 */
package com.java.onebuy.Http.Data.Response.Star;

public class StarDetailModel {
    private int code;
    private String message;
    /**
     * A single object that is null until setData is called, so callers must check it before
     * reading any detail.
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

    /**
     * Its fields overlap the rows of StarListModel and StarRankModel (star_id, star_name,
     * star_avatar, rank, fans, star_follow_status), but it is a separate class. Values therefore
     * cannot be passed between them without copying field by field.
     */
    public static class DataBean {
        private String content_img_src;
        private String star_avatar;
        private String star_name;
        private String rank;
        private String fans;
        private String lv;
        private String star_id;
        /**
         * Stored as text, so any decimal or percent handling is left to the reader.
         */
        private String rate;
        private String star_follow_status;
        private String introduce;

        public String getContent_img_src() {
            return content_img_src;
        }

        public void setContent_img_src(String content_img_src) {
            this.content_img_src = content_img_src;
        }

        public String getStar_avatar() {
            return star_avatar;
        }

        public void setStar_avatar(String star_avatar) {
            this.star_avatar = star_avatar;
        }

        public String getStar_name() {
            return star_name;
        }

        public void setStar_name(String star_name) {
            this.star_name = star_name;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getLv() {
            return lv;
        }

        public void setLv(String lv) {
            this.lv = lv;
        }

        public String getStar_id() {
            return star_id;
        }

        public void setStar_id(String star_id) {
            this.star_id = star_id;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getStar_follow_status() {
            return star_follow_status;
        }

        public void setStar_follow_status(String star_follow_status) {
            this.star_follow_status = star_follow_status;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }
}
