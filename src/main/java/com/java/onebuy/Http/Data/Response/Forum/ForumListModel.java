/*
 * Holds a response whose data is itself a list of DataBean entries. Each entry combines author,
 * post, ad and flag fields with an optional list of HotReplyListBean replies. All three classes
 * are mutable beans: setters fill fields in any order and getters read them back, with no
 * validation, copying or conversion, so fields never set stay 0 or null. Each class also overrides
 * toString to build a readable dump. The outer class appends the data list, whose entries print
 * through DataBean.toString, which in turn prints replies through HotReplyListBean.toString. Flags
 * and counters are Strings, so callers compare or parse the text themselves.
 */
package com.java.onebuy.Http.Data.Response.Forum;

import java.util.List;

/**
 * Here data is the list itself, with no payload object in between, so getData() returns the
 * entries directly.
 */
public class ForumListModel {

    /**
     * Reads as 0 before any setter runs, so 0 alone does not show whether a value was supplied.
     */
    private int code;
    private String message;
    /**
     * Null until set; getData() returns this reference, so code that iterates it must check for
     * null first.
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

    /**
     * Stores the given list by reference; later changes the caller makes to it are visible through
     * getData().
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Joins the three fields into one string. A null message prints as null inside the quotes and
     * a null data prints as null, because string concatenation turns a null reference into the
     * text null. For an ArrayList or another AbstractCollection-based list, data prints as
     * bracketed, comma-separated items, each through DataBean's own toString.
     */
    @Override
    public String toString() {
        return "ForumListModel{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One list entry; every field exists on every instance, whichever group (post, ad or author) a
     * caller actually uses.
     */
    public static class DataBean {

        /**
         * Flag fields are text: compare them with equals, since == on Strings compares references,
         * and handle null for fields that were never set.
         */
        private String is_ad;
        private String is_top;
        private String is_city;
        private String is_fav;
        private String is_digg_down;
        private String is_digg_up;
        private String ad_tag;
        private String post_id;
        private String post_video;
        private String member_nickname;
        private String member_avatar;
        private String post_friend_time;
        private String ad_title;
        private String ad_content;
        private String ad_link;
        private String member_id;
        private String post_title;
        private String post_content;
        private String post_digg_up;
        private String post_digg_down;
        private String post_replies;
        private String fans_title_name;
        private String fans_title_lv;
        /**
         * post_share, fans_count, post_views and the post_digg_* and post_replies counters are
         * Strings; arithmetic on them needs Integer.parseInt or similar, which throws
         * NumberFormatException on null or non-numeric text.
         */
        private String post_share;
        private String fans_count;
        private String is_follow;
        private String member_slogan;
        private String post_views;

        /**
         * Both photo lists and the reply list are stored and returned by reference with no copy,
         * so changes made through a getter's result alter this entry.
         */
        private List<String> ad_photos;
        private List<String> post_photos;
        private List<HotReplyListBean> hot_reply_list;


        public String getPost_views() {
            return post_views;
        }

        public void setPost_views(String post_views) {
            this.post_views = post_views;
        }

        public String getFans_title_name() {
            return fans_title_name;
        }

        public void setFans_title_name(String fans_title_name) {
            this.fans_title_name = fans_title_name;
        }

        public String getFans_title_lv() {
            return fans_title_lv;
        }

        public void setFans_title_lv(String fans_title_lv) {
            this.fans_title_lv = fans_title_lv;
        }

        public String getPost_share() {
            return post_share;
        }

        public void setPost_share(String post_share) {
            this.post_share = post_share;
        }

        public String getMember_slogan() {
            return member_slogan;
        }

        public void setMember_slogan(String member_slogan) {
            this.member_slogan = member_slogan;
        }

        public String getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(String is_follow) {
            this.is_follow = is_follow;
        }

        public String getFans_count() {
            return fans_count;
        }

        public void setFans_count(String fans_count) {
            this.fans_count = fans_count;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        public String getAd_tag() {
            return ad_tag;
        }

        public void setAd_tag(String ad_tag) {
            this.ad_tag = ad_tag;
        }


        public String getAd_link() {
            return ad_link;
        }

        public void setAd_link(String ad_link) {
            this.ad_link = ad_link;
        }


        public String getPost_video_photo() {
            return post_video_photo;
        }

        public void setPost_video_photo(String post_video_photo) {
            this.post_video_photo = post_video_photo;
        }

        /**
         * Declared after its accessors, which Java allows; its position does not affect
         * getPost_video_photo or setPost_video_photo.
         */
        private String post_video_photo;

        public String getPost_video() {
            return post_video;
        }

        public void setPost_video(String post_video) {
            this.post_video = post_video;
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

        public String getIs_city() {
            return is_city;
        }

        public void setIs_city(String is_city) {
            this.is_city = is_city;
        }

        public String getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(String is_ad) {
            this.is_ad = is_ad;
        }

        public String getIs_top() {
            return is_top;
        }

        public void setIs_top(String is_top) {
            this.is_top = is_top;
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

        public List<String> getPost_photos() {
            return post_photos;
        }

        public void setPost_photos(List<String> post_photos) {
            this.post_photos = post_photos;
        }

        /**
         * Returns the stored reply list itself; it may be null if setHot_reply_list was never
         * called.
         */
        public List<HotReplyListBean> getHot_reply_list() {
            return hot_reply_list;
        }

        public void setHot_reply_list(List<HotReplyListBean> hot_reply_list) {
            this.hot_reply_list = hot_reply_list;
        }

        public String getAd_title() {
            return ad_title;
        }

        public void setAd_title(String ad_title) {
            this.ad_title = ad_title;
        }

        public String getAd_content() {
            return ad_content;
        }

        public void setAd_content(String ad_content) {
            this.ad_content = ad_content;
        }

        public List<String> getAd_photos() {
            return ad_photos;
        }

        public void setAd_photos(List<String> ad_photos) {
            this.ad_photos = ad_photos;
        }

        /**
         * Builds a one-line dump by hand, in a fixed order that differs from the declaration
         * order. A field shows up only if it is named in this chain, so a new field must be added
         * here to appear in log output. Most String fields are wrapped in single quotes, list
         * fields print bare through their own toString, and null values print as null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "is_ad='" + is_ad + '\'' +
                    ", is_top='" + is_top + '\'' +
                    ", is_city='" + is_city + '\'' +
                    ", is_fav='" + is_fav + '\'' +
                    ", is_digg_down='" + is_digg_down + '\'' +
                    ", is_digg_up='" + is_digg_up + '\'' +
                    ", ad_tag='" + ad_tag + '\'' +
                    ", post_id='" + post_id + '\'' +
                    ", post_video='" + post_video + '\'' +
                    ", member_nickname='" + member_nickname + '\'' +
                    ", member_avatar='" + member_avatar + '\'' +
                    ", member_id='" + member_id + '\'' +
                    ", post_friend_time='" + post_friend_time + '\'' +
                    ", post_title='" + post_title + '\'' +
                    ", post_content='" + post_content + '\'' +
                    ", post_digg_up='" + post_digg_up + '\'' +
                    ", post_digg_down='" + post_digg_down + '\'' +
                    ", post_replies='" + post_replies + '\'' +
                    ", post_video_photo='" + post_video_photo + '\'' +
                    ", post_photos=" + post_photos +
                    ", hot_reply_list=" + hot_reply_list +
                    ", post_share=" + post_share +
                    ", ad_title='" + ad_title + '\'' +
                    ", ad_content='" + ad_content + '\'' +
                    ", ad_link='" + ad_link + '\'' +
                    ", ad_photos=" + ad_photos +
                    ", member_slogan='" + member_slogan + '\'' +
                    ", is_follow='" + is_follow + '\'' +
                    ", fans_count='" + fans_count + '\'' +
                    '}';
        }

        /**
         * Reply nested under an entry; unlike the reply type in ForumHomeListModel, it also
         * carries member_nickname.
         */
        public static class HotReplyListBean {
            private String member_nickname;
            private String member_id;
            /**
             * The creation time stays as unparsed text; no date conversion happens in this class.
             */
            private String post_reply_create_at;
            private String post_reply_id;
            private String member_avatar;


            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getPost_reply_create_at() {
                return post_reply_create_at;
            }

            public void setPost_reply_create_at(String post_reply_create_at) {
                this.post_reply_create_at = post_reply_create_at;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getPost_reply_id() {
                return post_reply_id;
            }

            public void setPost_reply_id(String post_reply_id) {
                this.post_reply_id = post_reply_id;
            }

            /**
             * Declared between accessors; its position has no effect on the getter and setter
             * below.
             */
            private String post_reply_content;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getPost_reply_content() {
                return post_reply_content;
            }

            public void setPost_reply_content(String post_reply_content) {
                this.post_reply_content = post_reply_content;
            }

            /**
             * Prints only post_reply_id, member_avatar and post_reply_content. When an entry's
             * hot_reply_list is logged through DataBean.toString, each reply therefore shows just
             * those three fields, without nickname, member id or creation time.
             */
            @Override
            public String toString() {
                return "HotReplyListBean{" +
                        "post_reply_id='" + post_reply_id + '\'' +
                        ", member_avatar='" + member_avatar + '\'' +
                        ", post_reply_content='" + post_reply_content + '\'' +
                        '}';
            }
        }
    }



}
