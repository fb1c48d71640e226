/*
 * Holds one response as plain mutable beans: an int code and a message wrap a DataBean, whose list
 * holds ListBean entries, and each entry can nest a list of HotReplyListBean replies. Each class
 * is only private fields with public getters and setters. Fields are set one at a time, in no
 * required order, and nothing is validated, copied or converted. Fields never set keep Java
 * defaults: 0 for code and null for every String or List. Every flag and counter in an entry is a
 * String, so callers compare or parse the text themselves.
 */
package com.java.onebuy.Http.Data.Response.Forum;

import java.util.List;

/**
 * Top-level wrapper; data stays null until setData runs, so calling getData().getList() on an
 * unfilled instance throws a NullPointerException.
 */
public class ForumHomeListModel {

    /**
     * A primitive int, so the field alone cannot tell an unset status from an explicit 0.
     */
    private int code;
    private String message;
    /**
     * A single payload object rather than a list; the entries are reached through
     * getData().getList().
     */
    private DataBean data;

    /**
     * Returns the raw status number; this class gives no value any special meaning.
     */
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
     * Payload that holds a text msg next to the entry list; the two are set separately and nothing
     * in the code links them.
     */
    public static class DataBean {

        private String msg;
        /**
         * Keeps entries in the list's own order; getList() hands back this same reference, so
         * changes made through it are seen by every holder of this DataBean.
         */
        private List<ListBean> list;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference as it is, so later changes the caller makes to that
         * list show up through getList().
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry that carries author fields (member_*, fans_*), post fields (post_*), ad fields
         * (ad_*) and is_* flags side by side; every group exists on every instance, and which
         * group a caller reads is decided outside this class.
         */
        public static class ListBean {

            /**
             * The flags are Strings, not booleans, so a test must use equals on the expected text,
             * because == compares references; a flag that was never set is null.
             */
            private String is_ad;
            private String is_top;
            private String is_city;
            private String is_fav;
            private String is_digg_down;
            private String is_digg_up;
            private String post_id;
            private String post_video;
            private String ad_tag;
            private String member_nickname;
            private String member_avatar;
            private String post_friend_time;
            private String ad_title;
            private String ad_content;
            private String ad_link;
            private String member_slogan;
            private String is_follow;
            private String fans_count;
            private String member_id;
            private String post_title;
            private String post_content;
            /**
             * Counters such as post_digg_up, post_digg_down, post_replies, post_share, post_views
             * and fans_count are text, so arithmetic needs Integer.parseInt or similar, which
             * throws NumberFormatException on null or non-numeric input.
             */
            private String post_digg_up;
            private String post_digg_down;
            private String post_replies;
            private String post_share;
            private String fans_title_name;
            private String fans_title_lv;
            private String post_views;
            /**
             * ad_photos and post_photos hold Strings; both getters return the stored list itself,
             * not a copy.
             */
            private List<String> ad_photos;
            private List<String> post_photos;
            /**
             * Nested replies stay null until set, and a setter may also store an empty list, so
             * code that iterates them has to handle both cases.
             */
            private List<HotReplyListBean> hot_reply_list;
            public String getFans_count() {
                return fans_count;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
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

            public String getPost_views() {
                return post_views;
            }

            public void setPost_views(String post_views) {
                this.post_views = post_views;
            }


            /**
             * Declared apart from the other fields; a field's position in a Java class does not
             * affect the getter and setter that use it.
             */
            private List<String> digg_member;

            public List<String> getDigg_member() {
                return digg_member;
            }

            public void setDigg_member(List<String> digg_member) {
                this.digg_member = digg_member;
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

            public String getIs_city() {
                return is_city;
            }

            public void setIs_city(String is_city) {
                this.is_city = is_city;
            }

            public String getIs_fav() {
                return is_fav;
            }

            public void setIs_fav(String is_fav) {
                this.is_fav = is_fav;
            }

            public String getIs_digg_up() {
                return is_digg_up;
            }

            public void setIs_digg_up(String is_digg_up) {
                this.is_digg_up = is_digg_up;
            }

            public String getIs_digg_down() {
                return is_digg_down;
            }

            public void setIs_digg_down(String is_digg_down) {
                this.is_digg_down = is_digg_down;
            }

            public String getPost_id() {
                return post_id;
            }

            public void setPost_id(String post_id) {
                this.post_id = post_id;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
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

            public String getPost_video_photo() {
                return post_video_photo;
            }

            public void setPost_video_photo(String post_video_photo) {
                this.post_video_photo = post_video_photo;
            }

            /**
             * Declared after its accessors, which Java allows; its position does not change how
             * getPost_video_photo and setPost_video_photo behave.
             */
            private String post_video_photo;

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

            public String getPost_share() {
                return post_share;
            }

            public void setPost_share(String post_share) {
                this.post_share = post_share;
            }

            public String getAd_tag() {
                return ad_tag;
            }

            public void setAd_tag(String ad_tag) {
                this.ad_tag = ad_tag;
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

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            public List<String> getPost_photos() {
                return post_photos;
            }

            public void setPost_photos(List<String> post_photos) {
                this.post_photos = post_photos;
            }

            public List<HotReplyListBean> getHot_reply_list() {
                return hot_reply_list;
            }

            /**
             * Stores the given reply list by reference; nothing copies or filters its elements.
             */
            public void setHot_reply_list(List<HotReplyListBean> hot_reply_list) {
                this.hot_reply_list = hot_reply_list;
            }

            public List<String> getAd_photos() {
                return ad_photos;
            }

            public void setAd_photos(List<String> ad_photos) {
                this.ad_photos = ad_photos;
            }

            /**
             * Reply nested under one entry, with member id, avatar, reply id, creation time and
             * content; unlike the reply type in ForumListModel, it has no member_nickname field.
             */
            public static class HotReplyListBean {
                private String member_id;
                /**
                 * The creation time is kept as raw text; any date handling must parse it somewhere
                 * else.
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

                public String getPost_reply_id() {
                    return post_reply_id;
                }

                public void setPost_reply_id(String post_reply_id) {
                    this.post_reply_id = post_reply_id;
                }

                /**
                 * Declared between accessors; its position has no effect on how
                 * getPost_reply_content reads it.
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
            }
        }
    }
}
