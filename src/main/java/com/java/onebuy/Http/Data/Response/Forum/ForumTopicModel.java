/*
 * Response holder for a forum topic page: a code, a message and a DataBean that pairs a list of
 * posts with one topic header. Each post carries author, content, vote, reply and share counts,
 * optional video and photo lists, ad fields, flag strings and a list of hot replies, each reply
 * with its own content, time, avatar and member id. The tree is three levels deep, from data to
 * posts to hot replies, and every level is a mutable bean with a plain getter and setter per
 * field. Nothing here parses, validates or defaults any value, so every field reads null until
 * set.
 */
package com.java.onebuy.Http.Data.Response.Forum;

import java.util.List;

public class ForumTopicModel {
    private int code;
    private String message;
    /**
     * Holds both the post list and the topic header; null until set, so callers must check it
     * before reaching either.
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
         * Posts in the order they were set; the class neither sorts nor filters them.
         */
        private List<PostListBean> post_list;
        /**
         * A single header object for the whole page, separate from the posts.
         */
        private TopicBean topic;

        public List<PostListBean> getPost_list() {
            return post_list;
        }

        public void setPost_list(List<PostListBean> post_list) {
            this.post_list = post_list;
        }

        public TopicBean getTopic() {
            return topic;
        }

        public void setTopic(TopicBean topic) {
            this.topic = topic;
        }

        /**
         * One post entry; ordinary posts and ads share this type, with is_ad and the ad fields
         * kept alongside the post fields.
         */
        public static class PostListBean {
            /**
             * Title level and name are both strings; nothing converts the level to a number.
             */
            private String fans_title_lv;
            private String fans_title_name;
            private String member_nickname;
            private String post_title;
            private String post_content;
            /**
             * Up and down counts are separate strings; any total or difference must be computed
             * and parsed by the caller.
             */
            private String post_digg_up;
            private String post_digg_down;
            private String post_replies;
            private String post_share;
            /**
             * Time is kept as received text, with no parsing into a date.
             */
            private String post_friend_time;
            private String member_avatar;
            /**
             * Each post carries its own reply list; it may be null, so callers must check before
             * iterating.
             */
            private List<HotReplyListBean> hot_reply_list;
            /**
             * Video and its photo are independent strings; one may be set without the other.
             */
            private String post_video;
            private String post_video_photo;
            /**
             * is_ad, is_top and is_city are flag strings, not booleans, and are not interpreted
             * here.
             */
            private String is_ad;
            private String is_top;
            private String is_city;
            /**
             * The ad fields sit on every entry, so an entry that is not an ad simply leaves them
             * unset.
             */
            private String ad_tag;
            private String ad_title;
            private String ad_content;
            /**
             * Photos come as lists of strings, one for the post and one for the ad; either may be
             * null or empty.
             */
            private List<String> post_photos;
            private List<String> ad_photos;
            /**
             * Three more flag strings, stored as received and not interpreted by this class.
             */
            private String is_digg_down;
            private String is_digg_up;
            private String is_fav;
            /**
             * post_id and member_id are strings, so callers compare them with equals rather than
             * ==.
             */
            private String post_id;
            private String member_id;
            /**
             * Stored as given; no format is checked.
             */
            private String ad_link;

            public String getFans_title_lv() {
                return fans_title_lv;
            }

            public void setFans_title_lv(String fans_title_lv) {
                this.fans_title_lv = fans_title_lv;
            }

            public String getFans_title_name() {
                return fans_title_name;
            }

            public void setFans_title_name(String fans_title_name) {
                this.fans_title_name = fans_title_name;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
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

            public String getPost_share() {
                return post_share;
            }

            public void setPost_share(String post_share) {
                this.post_share = post_share;
            }

            public String getPost_friend_time() {
                return post_friend_time;
            }

            public void setPost_friend_time(String post_friend_time) {
                this.post_friend_time = post_friend_time;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public List<HotReplyListBean> getHot_reply_list() {
                return hot_reply_list;
            }

            public void setHot_reply_list(List<HotReplyListBean> hot_reply_list) {
                this.hot_reply_list = hot_reply_list;
            }

            public String getPost_video() {
                return post_video;
            }

            public void setPost_video(String post_video) {
                this.post_video = post_video;
            }

            public String getPost_video_photo() {
                return post_video_photo;
            }

            public void setPost_video_photo(String post_video_photo) {
                this.post_video_photo = post_video_photo;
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

            public List<String> getPost_photos() {
                return post_photos;
            }

            public void setPost_photos(List<String> post_photos) {
                this.post_photos = post_photos;
            }

            public List<String> getAd_photos() {
                return ad_photos;
            }

            public void setAd_photos(List<String> ad_photos) {
                this.ad_photos = ad_photos;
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

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            /**
             * Static nested inside PostListBean, so a reply can exist without a post instance; the
             * only link is the post's list.
             */
            public static class HotReplyListBean {
                /**
                 * Reply content and its creation time are plain strings, kept as received.
                 */
                private String post_reply_content;
                private String post_reply_create_at;
                private String member_avatar;
                private String member_id;

                public String getPost_reply_content() {
                    return post_reply_content;
                }

                public void setPost_reply_content(String post_reply_content) {
                    this.post_reply_content = post_reply_content;
                }

                public String getPost_reply_create_at() {
                    return post_reply_create_at;
                }

                public void setPost_reply_create_at(String post_reply_create_at) {
                    this.post_reply_create_at = post_reply_create_at;
                }

                public String getMember_avatar() {
                    return member_avatar;
                }

                public void setMember_avatar(String member_avatar) {
                    this.member_avatar = member_avatar;
                }

                public String getMember_id() {
                    return member_id;
                }

                public void setMember_id(String member_id) {
                    this.member_id = member_id;
                }
            }
        }

        /**
         * Topic header; photos is a single string here, unlike the photo lists on posts, so any
         * splitting is up to the caller.
         */
        public static class TopicBean {
            private String photos;
            /**
             * A plain string with no length or format rule.
             */
            private String desc;

            public String getPhotos() {
                return photos;
            }

            public void setPhotos(String photos) {
                this.photos = photos;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
