/*
 * Holds the reply for a post detail view: a return code and a message around one result, which
 * carries the post's own fields plus a list of photos and a list of comments. Each class is a
 * mutable holder whose getters and setters pass values through untouched, with no checks, parsing
 * or derived values. Anything never set keeps its Java default: null for strings, objects and
 * lists, 0 for int and 0.0 for double. The nested classes are static, so a photo or comment entry
 * can be created and filled without an outer instance.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

import java.util.List;

/**
 * Description: 论坛晒帖详情
 */


public class DetailsBBSModel {

    /**
     * This is kept as a String, so code that branches on it must compare text with equals rather
     * than treat it as an int.
     */
    private String return_code;
    private String message;
    /**
     * This is null until it is set, so callers must check it before calling any ResultBean getter.
     */
    private ResultBean result;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Holds one post. Most fields are Strings; only is_zan and is_cai are ints, and sd_shopid and
     * sd_qishu are typed Object.
     */
    public static class ResultBean {

        private String go_time;
        private String sd_id;
        private String sd_userid;
        /**
         * These are typed Object, so any value can be stored here; a caller must check the runtime
         * type with instanceof before casting, or a ClassCastException follows.
         */
        private Object sd_shopid;
        private Object sd_qishu;
        private String sd_ip;
        private String sd_title;
        private String sd_thumbs;
        private String sd_content;
        private String sd_zhan;
        private String sd_ping;
        private String sd_time;
        private String is_bbs;
        private String sd_cai;
        private String userheader;
        /**
         * Primitive ints default to 0 when never set, so a missing value cannot be told apart from
         * an explicit 0.
         */
        private int is_zan;
        private int is_cai;
        /**
         * Both lists are null when never set, so check them before iterating. The getters hand
         * back the stored list itself, not a copy.
         */
        private List<SdPhotolistBean> sd_photolist;
        private List<CommentListBean> comment_list;

        /**
         * This returns the post's int flag; the comment entry's is_zan is a String, so the two
         * cannot be compared directly.
         */
        public int getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(int is_zan) {
            this.is_zan = is_zan;
        }

        public int getIs_cai() {
            return is_cai;
        }

        public void setIs_cai(int is_cai) {
            this.is_cai = is_cai;
        }

        public String getGo_time() {
            return go_time;
        }

        public void setGo_time(String go_time) {
            this.go_time = go_time;
        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public String getSd_userid() {
            return sd_userid;
        }

        public void setSd_userid(String sd_userid) {
            this.sd_userid = sd_userid;
        }

        public Object getSd_shopid() {
            return sd_shopid;
        }

        public void setSd_shopid(Object sd_shopid) {
            this.sd_shopid = sd_shopid;
        }

        public Object getSd_qishu() {
            return sd_qishu;
        }

        public void setSd_qishu(Object sd_qishu) {
            this.sd_qishu = sd_qishu;
        }

        public String getSd_ip() {
            return sd_ip;
        }

        public void setSd_ip(String sd_ip) {
            this.sd_ip = sd_ip;
        }

        public String getSd_title() {
            return sd_title;
        }

        public void setSd_title(String sd_title) {
            this.sd_title = sd_title;
        }

        public String getSd_thumbs() {
            return sd_thumbs;
        }

        public void setSd_thumbs(String sd_thumbs) {
            this.sd_thumbs = sd_thumbs;
        }

        public String getSd_content() {
            return sd_content;
        }

        public void setSd_content(String sd_content) {
            this.sd_content = sd_content;
        }

        public String getSd_zhan() {
            return sd_zhan;
        }

        public void setSd_zhan(String sd_zhan) {
            this.sd_zhan = sd_zhan;
        }

        public String getSd_ping() {
            return sd_ping;
        }

        public void setSd_ping(String sd_ping) {
            this.sd_ping = sd_ping;
        }

        public String getSd_time() {
            return sd_time;
        }

        public void setSd_time(String sd_time) {
            this.sd_time = sd_time;
        }

        public String getIs_bbs() {
            return is_bbs;
        }

        public void setIs_bbs(String is_bbs) {
            this.is_bbs = is_bbs;
        }

        public String getSd_cai() {
            return sd_cai;
        }

        public void setSd_cai(String sd_cai) {
            this.sd_cai = sd_cai;
        }

        public String getUserheader() {
            return userheader;
        }

        public void setUserheader(String userheader) {
            this.userheader = userheader;
        }

        /**
         * This returns the same list reference the model holds, so adding or removing entries
         * through it changes this ResultBean for every other holder of it.
         */
        public List<SdPhotolistBean> getSd_photolist() {
            return sd_photolist;
        }

        /**
         * This stores the given reference without copying it, so later changes to the caller's
         * list show up here; null is accepted.
         */
        public void setSd_photolist(List<SdPhotolistBean> sd_photolist) {
            this.sd_photolist = sd_photolist;
        }

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        /**
         * Holds one photo entry: a URL, an int height and width, and a double b, each passed
         * through unchanged.
         */
        public static class SdPhotolistBean {

            private String url;
            /**
             * Ints default to 0, so a photo whose sizes were never set reports 0 by 0, which any
             * size arithmetic on them has to allow for.
             */
            private int height;
            private int width;
            private double b;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public double getB() {
                return b;
            }

            public void setB(double b) {
                this.b = b;
            }
        }

        /**
         * Holds one comment under the post. Every field here is a String, including is_zan and
         * zan, so numeric use needs parsing, and Integer.parseInt throws NumberFormatException on
         * null or non-numeric text.
         */
        public static class CommentListBean {

            private String id;
            private String sdhf_id;
            private String sdhf_userid;
            private String sdhf_content;
            private String sdhf_time;
            private String sdhf_username;
            private String sdhf_img;
            private String comment_uid;
            /**
             * This is declared as a String, whereas ResultBean.is_zan is an int, so converting
             * between the two needs an explicit parse or String.valueOf.
             */
            private String is_zan;
            private String hf_username;
            private String zan;

            public String getZan() {
                return zan;
            }

            public void setZan(String zan) {
                this.zan = zan;
            }

            /**
             * This returns the String as stored, possibly null; compare it with equals rather than
             * ==.
             */
            public String getIs_zan() {
                return is_zan;
            }

            public void setIs_zan(String is_zan) {
                this.is_zan = is_zan;
            }

            public String getHf_username() {
                return hf_username;
            }

            public void setHf_username(String hf_username) {
                this.hf_username = hf_username;
            }

            /**
             * id and sdhf_id are separate fields with their own accessors, and nothing here ties
             * one to the other.
             */
            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSdhf_id() {
                return sdhf_id;
            }

            public void setSdhf_id(String sdhf_id) {
                this.sdhf_id = sdhf_id;
            }

            public String getSdhf_userid() {
                return sdhf_userid;
            }

            public void setSdhf_userid(String sdhf_userid) {
                this.sdhf_userid = sdhf_userid;
            }

            public String getSdhf_content() {
                return sdhf_content;
            }

            public void setSdhf_content(String sdhf_content) {
                this.sdhf_content = sdhf_content;
            }

            public String getSdhf_time() {
                return sdhf_time;
            }

            public void setSdhf_time(String sdhf_time) {
                this.sdhf_time = sdhf_time;
            }

            public String getSdhf_username() {
                return sdhf_username;
            }

            public void setSdhf_username(String sdhf_username) {
                this.sdhf_username = sdhf_username;
            }

            public String getSdhf_img() {
                return sdhf_img;
            }

            public void setSdhf_img(String sdhf_img) {
                this.sdhf_img = sdhf_img;
            }

            public String getComment_uid() {
                return comment_uid;
            }

            public void setComment_uid(String comment_uid) {
                this.comment_uid = comment_uid;
            }
        }
    }
}
