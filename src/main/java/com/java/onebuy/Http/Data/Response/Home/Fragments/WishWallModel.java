/*
 * Holds an integer code, a message and a list of DataBean entries, each holding member and
 * to_member names and avatars, plus content, a video source and an id. Every nested value is a
 * plain String stored and returned exactly as given, so any URL or id checks fall to the code that
 * reads it.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

import java.util.List;

public class WishWallModel {

    private int code;
    private String message;
    /**
     * Null until set; the getter hands back this same list object, so changes made through it by
     * one reader are seen by every other holder of this model.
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
     * Static nested, so entries can be built without a WishWallModel instance; all seven fields
     * start as null and nothing here fills defaults.
     */
    public static class DataBean {
        private String member_name;
        private String to_member_name;
        private String content;
        private String member_avatar;
        private String to_member_avatar;
        private String video_src;
        private String id;

        public String getMember_name() {
            return member_name;
        }

        public void setMember_name(String member_name) {
            this.member_name = member_name;
        }

        public String getTo_member_name() {
            return to_member_name;
        }

        public void setTo_member_name(String to_member_name) {
            this.to_member_name = to_member_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getTo_member_avatar() {
            return to_member_avatar;
        }

        public void setTo_member_avatar(String to_member_avatar) {
            this.to_member_avatar = to_member_avatar;
        }

        public String getVideo_src() {
            return video_src;
        }

        public void setVideo_src(String video_src) {
            this.video_src = video_src;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
