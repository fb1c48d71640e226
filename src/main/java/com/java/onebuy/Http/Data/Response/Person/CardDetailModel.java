/*
 * Holds a status code, a message and one post record with its counts, flags and a list of photo
 * entries, as plain get/set beans with no validation and no derived values. Each setter stores the
 * value or list reference it is given, and each getter returns that same reference, so a caller
 * who changes the list from getPost_photos changes the bean too. Counts and flags are all Strings,
 * so any caller doing arithmetic or yes/no tests must parse or compare the text itself. The three
 * toString methods nest: the outer one appends data, which appends post_photos, which prints each
 * photo entry.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class CardDetailModel {

    /**
     * Primitive int, so it reads 0 when never set, and a 0 here cannot be told apart from a
     * missing value.
     */
    private int code;
    private String message;
    /**
     * May be null when unset; getData then returns null, and toString prints data=null rather than
     * failing, since string concatenation turns a null reference into the text null.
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

    @Override
    public String toString() {
        // Example: code 1, message "ok" and no data give CardDetailModel{code=1, message='ok',
        // data=null}.
        return "CardDetailModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One post record; every field except post_photos is a String, including the digg, reply, hit
     * and share counts and the is_ flags.
     */
    public static class DataBean {

        private String is_fav;
        private String post_id;
        private String member_nickname;
        private String member_avatar;
        private String post_create_at;
        private String post_friend_time;
        private String post_title;
        private String post_content;
        private String post_video;
        /**
         * Counts are text, so comparing two counts as Strings orders them by character, e.g. "9"
         * sorts after "10"; they must be parsed before comparing or adding.
         */
        private String post_digg_up;
        private String post_digg_down;
        private String post_replies;
        private String post_hit;
        private String post_share;
        /**
         * Null until set; nothing here substitutes an empty list, so code that iterates it must
         * check for null.
         */
        private List<PostPhotosBean> post_photos;
        private String post_video_photo;
        private String is_follow;
        private String member_id;
        private String is_digg_down;
        /**
         * The is_ fields hold flag text, not booleans, so a test must compare Strings with equals
         * rather than ==, which only checks identity.
         */
        private String is_digg_up;

        public String getPost_share() {
            return post_share;
        }

        public void setPost_share(String post_share) {
            this.post_share = post_share;
        }

        public String getPost_hit() {
            return post_hit;
        }

        public void setPost_hit(String post_hit) {
            this.post_hit = post_hit;
        }

        public String getPost_video_photo() {
            return post_video_photo;
        }

        public void setPost_video_photo(String post_video_photo) {
            this.post_video_photo = post_video_photo;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getIs_digg_down() {
            return is_digg_down;
        }

        public void setIs_digg_down(String is_digg_down) {
            this.is_digg_down = is_digg_down;
        }

        public String getIs_digg_up() {
            return is_digg_up;
        }

        public void setIs_digg_up(String is_digg_up) {
            this.is_digg_up = is_digg_up;
        }

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getPost_create_at() {
            return post_create_at;
        }

        public void setPost_create_at(String post_create_at) {
            this.post_create_at = post_create_at;
        }

        public String getPost_friend_time() {
            return post_friend_time;
        }

        public void setPost_friend_time(String post_friend_time) {
            this.post_friend_time = post_friend_time;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getPost_content() {
            return post_content;
        }

        public void setPost_content(String post_content) {
            this.post_content = post_content;
        }

        public String getPost_video() {
            return post_video;
        }

        public void setPost_video(String post_video) {
            this.post_video = post_video;
        }

        public String getPost_digg_up() {
            return post_digg_up;
        }

        public void setPost_digg_up(String post_digg_up) {
            this.post_digg_up = post_digg_up;
        }

        public String getPost_digg_down() {
            return post_digg_down;
        }

        public void setPost_digg_down(String post_digg_down) {
            this.post_digg_down = post_digg_down;
        }

        public String getPost_replies() {
            return post_replies;
        }

        public void setPost_replies(String post_replies) {
            this.post_replies = post_replies;
        }

        public List<PostPhotosBean> getPost_photos() {
            return post_photos;
        }

        /**
         * Keeps the caller's list itself, so later changes to that list show through this bean.
         */
        public void setPost_photos(List<PostPhotosBean> post_photos) {
            this.post_photos = post_photos;
        }

        @Override
        public String toString() {
            // Prints is_fav through post_hit in declaration order, then post_photos; post_share,
            // post_video_photo, is_follow, member_id, is_digg_down and is_digg_up do not appear in
            // the output.
            return "DataBean{" +
                    "is_fav='" + is_fav + '\'' +
                    ", post_id='" + post_id + '\'' +
                    ", member_nickname='" + member_nickname + '\'' +
                    ", member_avatar='" + member_avatar + '\'' +
                    ", post_create_at='" + post_create_at + '\'' +
                    ", post_friend_time='" + post_friend_time + '\'' +
                    ", post_title='" + post_title + '\'' +
                    ", post_content='" + post_content + '\'' +
                    ", post_video='" + post_video + '\'' +
                    ", post_digg_up='" + post_digg_up + '\'' +
                    ", post_digg_down='" + post_digg_down + '\'' +
                    ", post_replies='" + post_replies + '\'' +
                    ", post_hit='" + post_hit + '\'' +
                    ", post_photos=" + post_photos +
                    '}';
        }

        /**
         * Photo entry with a URL and a rate, both text; the rate is neither parsed nor checked
         * here.
         */
        public static class PostPhotosBean {

            private String photo_url;
            private String photo_rate;

            public String getPhoto_url() {
                return photo_url;
            }

            public void setPhoto_url(String photo_url) {
                this.photo_url = photo_url;
            }

            public String getPhoto_rate() {
                return photo_rate;
            }

            public void setPhoto_rate(String photo_rate) {
                this.photo_rate = photo_rate;
            }

            @Override
            public String toString() {
                // Example: url a.jpg with the rate unset prints PostPhotosBean{photo_url='a.jpg',
                // photo_rate='null'}, because a null field still sits inside the quotes.
                return "PostPhotosBean{" +
                        "photo_url='" + photo_url + '\'' +
                        ", photo_rate='" + photo_rate + '\'' +
                        '}';
            }
        }
    }
}
