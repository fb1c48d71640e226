/*
 * Holds a status code, a message and a list of support entries. Each entry keeps required points,
 * title, member name, run status, a people count, creation time, member avatar, image source and
 * id, all as Strings. Nothing is parsed or validated here, so numbers and times arrive as raw text
 * for callers to convert.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class SupportListModel {

    private int code;
    private String message;
    /**
     * The list is stored by reference and is null until setData runs; an empty list and a null
     * list are different states that callers must each handle.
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
        private String require_point;
        private String title;
        private String member_name;
        private String run_status;
        /**
         * A people value of "8" needs Integer.parseInt to become 8; an empty string throws
         * NumberFormatException.
         */
        private String people;
        /**
         * created_at is plain text with no parsing, so its format is whatever was set; converting
         * it to a date is left to callers.
         */
        private String created_at;
        private String member_avatar;
        private String img_src;
        private String id;

        public String getRequire_point() {
            return require_point;
        }

        public void setRequire_point(String require_point) {
            this.require_point = require_point;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getRun_status() {
            return run_status;
        }

        public void setRun_status(String run_status) {
            this.run_status = run_status;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getImg_src() {
            return img_src;
        }

        public void setImg_src(String img_src) {
            this.img_src = img_src;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
