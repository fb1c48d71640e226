/*
 * Response holder for a member's profile summary: a code, a message and one DataBean. DataBean
 * carries counts for posts, followers, joins, favourites and fans, plus avatar, cover, slogan,
 * nickname, uid and a follow flag, all as strings. Every member is mutable through a plain getter
 * and setter, and no value is parsed or checked.
 */
package com.java.onebuy.Http.Data.Response.Forum;

public class CenterDataModel {
    private int code;
    private String message;
    /**
     * A single object rather than a list; null until set.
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
     * Static nested, so it can be created on its own without an outer CenterDataModel.
     */
    public static class DataBean {
        /**
         * Counts are strings, so numeric use needs parsing by the caller, and an unset count reads
         * null.
         */
        private String post_count;
        private String follower_count;
        private String join_count;
        private String fav_count;
        private String member_avatar;
        private String member_cover;
        private String member_slogan;
        private String member_nickname;
        private String fans_count;
        /**
         * The uid is a string, so compare it with equals rather than ==.
         */
        private String member_uid;
        /**
         * Follow state is a string, not a boolean; this class does not interpret it.
         */
        private String is_follow;

        public String getPost_count() {
            return post_count;
        }

        public void setPost_count(String post_count) {
            this.post_count = post_count;
        }

        public String getFollower_count() {
            return follower_count;
        }

        public void setFollower_count(String follower_count) {
            this.follower_count = follower_count;
        }

        public String getJoin_count() {
            return join_count;
        }

        public void setJoin_count(String join_count) {
            this.join_count = join_count;
        }

        public String getFav_count() {
            return fav_count;
        }

        public void setFav_count(String fav_count) {
            this.fav_count = fav_count;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_cover() {
            return member_cover;
        }

        public void setMember_cover(String member_cover) {
            this.member_cover = member_cover;
        }

        public String getMember_slogan() {
            return member_slogan;
        }

        public void setMember_slogan(String member_slogan) {
            this.member_slogan = member_slogan;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getMember_uid() {
            return member_uid;
        }

        public void setMember_uid(String member_uid) {
            this.member_uid = member_uid;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }
    }
}
