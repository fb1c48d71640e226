/*
 * Holds a status code, a message and one post record that also carries goods issue fields (name,
 * issue number, joined times, result, open time) and a photo list. Like the other response beans
 * it is plain get/set storage: setters keep references as given, getters hand them back, and
 * nothing is validated or computed. Unlike CardDetailModel it has no toString overrides, so
 * printing any of its objects gives the default class name and hash form.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class CardSDetailModel {

    /**
     * Defaults to 0 when unset, since an int field cannot be null.
     */
    private int code;
    private String message;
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
     * Its field set differs from CardDetailModel.DataBean: it has no is_ flags and no avatar,
     * video, hit or share fields, but it adds five goods_ fields.
     */
    public static class DataBean {

        private String post_id;
        private String post_title;
        private String member_nickname;
        private String post_create_at;
        private String post_content;
        private String post_digg_up;
        private String post_digg_down;
        private String post_replies;
        private String goods_name;
        private String goods_issue_no;
        /**
         * Joined times and the open time are kept as text; any count arithmetic or time parsing
         * happens in callers.
         */
        private String goods_issue_joined_times;
        private String goods_issue_result;
        private String goods_issue_open_at;
        /**
         * Null until set; the list handed to setPost_photos is stored as is, not copied.
         */
        private List<PostPhotosBean> post_photos;

        public String getPost_id() {
            return post_id;
        }

        public void setPost_id(String post_id) {
            this.post_id = post_id;
        }

        public String getPost_title() {
            return post_title;
        }

        public void setPost_title(String post_title) {
            this.post_title = post_title;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getPost_create_at() {
            return post_create_at;
        }

        public void setPost_create_at(String post_create_at) {
            this.post_create_at = post_create_at;
        }

        public String getPost_content() {
            return post_content;
        }

        public void setPost_content(String post_content) {
            this.post_content = post_content;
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

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_issue_no() {
            return goods_issue_no;
        }

        public void setGoods_issue_no(String goods_issue_no) {
            this.goods_issue_no = goods_issue_no;
        }

        public String getGoods_issue_joined_times() {
            return goods_issue_joined_times;
        }

        public void setGoods_issue_joined_times(String goods_issue_joined_times) {
            this.goods_issue_joined_times = goods_issue_joined_times;
        }

        public String getGoods_issue_result() {
            return goods_issue_result;
        }

        public void setGoods_issue_result(String goods_issue_result) {
            this.goods_issue_result = goods_issue_result;
        }

        public String getGoods_issue_open_at() {
            return goods_issue_open_at;
        }

        public void setGoods_issue_open_at(String goods_issue_open_at) {
            this.goods_issue_open_at = goods_issue_open_at;
        }

        public List<PostPhotosBean> getPost_photos() {
            return post_photos;
        }

        public void setPost_photos(List<PostPhotosBean> post_photos) {
            this.post_photos = post_photos;
        }

        /**
         * Has the same two fields as CardDetailModel.DataBean.PostPhotosBean but is a separate
         * nested type, so a list of one cannot be assigned to the other without converting each
         * entry.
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
        }
    }
}
