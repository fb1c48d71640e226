/*
 * Response holder for a page of replies: a code, a message and a list of DataBean entries. Each
 * reply carries a floor, a time, a vote count, author avatar and nickname, content, two flag
 * strings, its reply id and member id, plus a list of child replies. Child replies repeat the
 * author, time and content fields and carry their own reply id and member id. Every member is
 * mutable through a plain getter and setter, and nothing is parsed or checked.
 */
package com.java.onebuy.Http.Data.Response.Forum;

import java.util.List;

public class ReplyListModel {
    private int code;
    private String message;
    /**
     * A list here, unlike the models with a single data object; null until set.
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
     * Static nested, so a reply can be created without an outer ReplyListModel.
     */
    public static class DataBean {
        /**
         * Floor is a string, so numeric ordering needs parsing by the caller; "10" sorts before
         * "9" as text.
         */
        private String floor;
        /**
         * Creation time stays as received text.
         */
        private String post_reply_create_at;
        /**
         * A single up count; unlike posts there is no down count field.
         */
        private String post_reply_digg_up;
        private String member_avatar;
        private String member_nickname;
        private String post_reply_content;
        /**
         * is_digg and is_hot are flag strings, not booleans, and this class does not interpret
         * them.
         */
        private String is_digg;
        private String is_hot;
        /**
         * Children nest only one level: SonListBean has no list of its own. May be null, so check
         * before iterating.
         */
        private List<SonListBean> son_list;
        /**
         * Ids are strings, so compare them with equals.
         */
        private String post_reply_id;
        private String member_id;

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getPost_reply_create_at() {
            return post_reply_create_at;
        }

        public void setPost_reply_create_at(String post_reply_create_at) {
            this.post_reply_create_at = post_reply_create_at;
        }

        public String getPost_reply_digg_up() {
            return post_reply_digg_up;
        }

        public void setPost_reply_digg_up(String post_reply_digg_up) {
            this.post_reply_digg_up = post_reply_digg_up;
        }

        public String getMember_avatar() {
            return member_avatar;
        }

        public void setMember_avatar(String member_avatar) {
            this.member_avatar = member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname;
        }

        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        public String getPost_reply_content() {
            return post_reply_content;
        }

        public void setPost_reply_content(String post_reply_content) {
            this.post_reply_content = post_reply_content;
        }

        public String getIs_digg() {
            return is_digg;
        }

        public void setIs_digg(String is_digg) {
            this.is_digg = is_digg;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(String is_hot) {
            this.is_hot = is_hot;
        }

        public List<SonListBean> getSon_list() {
            return son_list;
        }

        public void setSon_list(List<SonListBean> son_list) {
            this.son_list = son_list;
        }

        public String getPost_reply_id() {
            return post_reply_id;
        }

        public void setPost_reply_id(String post_reply_id) {
            this.post_reply_id = post_reply_id;
        }

        public String getMember_id() {
            return member_id;
        }

        public void setMember_id(String member_id) {
            this.member_id = member_id;
        }

        /**
         * Static nested, so a child reply can be created without a parent DataBean.
         */
        public static class SonListBean {
            private String member_avatar;
            /**
             * Child time and content keep their own field names, son_create_at and son_content,
             * rather than the parent's post_reply_ names.
             */
            private String son_create_at;
            private String member_nickname;
            private String son_content;
            /**
             * Each child carries its own post_reply_id; this class does not tie it to the parent's
             * id.
             */
            private String post_reply_id;
            private String member_id;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }

            public String getSon_create_at() {
                return son_create_at;
            }

            public void setSon_create_at(String son_create_at) {
                this.son_create_at = son_create_at;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public void setMember_nickname(String member_nickname) {
                this.member_nickname = member_nickname;
            }

            public String getSon_content() {
                return son_content;
            }

            public void setSon_content(String son_content) {
                this.son_content = son_content;
            }

            public String getPost_reply_id() {
                return post_reply_id;
            }

            public void setPost_reply_id(String post_reply_id) {
                this.post_reply_id = post_reply_id;
            }

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }
        }
    }
}
