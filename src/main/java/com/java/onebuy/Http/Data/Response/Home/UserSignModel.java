/*
 * Holds an integer code, a message and one DataBean with is_award, award_thumb, award_name and
 * signin_info strings.
 */
package com.java.onebuy.Http.Data.Response.Home;

public class UserSignModel {

    private int code;
    private String message;
    /**
     * Single object, null until setData; check it before reading any award field.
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
        /**
         * A String flag, not a boolean; award_thumb and award_name are separate fields stored
         * whatever this flag holds, since nothing here ties them together.
         */
        private String is_award;
        private String award_thumb;
        private String award_name;
        /**
         * Free text kept as set; no length limit or formatting is applied here.
         */
        private String signin_info;

        public String getIs_award() {
            return is_award;
        }

        public void setIs_award(String is_award) {
            this.is_award = is_award;
        }

        public String getAward_thumb() {
            return award_thumb;
        }

        public void setAward_thumb(String award_thumb) {
            this.award_thumb = award_thumb;
        }

        public String getAward_name() {
            return award_name;
        }

        public void setAward_name(String award_name) {
            this.award_name = award_name;
        }

        public String getSignin_info() {
            return signin_info;
        }

        public void setSignin_info(String signin_info) {
            this.signin_info = signin_info;
        }
    }
}
