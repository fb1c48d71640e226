/*
 * Describes one sd_ post. The outer level holds a message and a return code. The nested ResultBean
 * holds the post's sd_ fields, a list of CommentListBean replies and a ShopDetailBean with qishu
 * and timing strings. Data only passes through setters and getters, and nothing is validated or
 * derived. Every string, including times and counts, must be parsed by whoever reads it, and each
 * nested object and the comment list are null until set.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

import java.util.List;

public class SunDetailModel {
    private String message;
    /**
     * Null until set, so readers should check it before reaching comment_list or shop_detail.
     */
    private ResultBean result;
    private String return_code;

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

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * May be null as well as empty, so loops over it need a guard.
         */
        private List<CommentListBean> comment_list;
        private String sd_content;
        private String sd_id;
        /**
         * sd_photolist is an untyped Object, unlike comment_list. Its element type is not checked,
         * so callers must cast it.
         */
        private Object sd_photolist;
        private String sd_shopid;
        /**
         * sd_time is stored as text, and no date parsing happens here.
         */
        private String sd_time;
        private String sd_title;
        private String sd_userid;
        /**
         * A nested detail object, separate from sd_shopid, which is only a string.
         */
        private ShopDetailBean shop_detail;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public String getSd_content() {
            return sd_content;
        }

        public void setSd_content(String sd_content) {
            this.sd_content = sd_content;
        }

        public String getSd_id() {
            return sd_id;
        }

        public void setSd_id(String sd_id) {
            this.sd_id = sd_id;
        }

        public Object getSd_photolist() {
            return sd_photolist;
        }

        public void setSd_photolist(Object sd_photolist) {
            this.sd_photolist = sd_photolist;
        }

        public String getSd_shopid() {
            return sd_shopid;
        }

        public void setSd_shopid(String sd_shopid) {
            this.sd_shopid = sd_shopid;
        }

        public String getSd_time() {
            return sd_time;
        }

        public void setSd_time(String sd_time) {
            this.sd_time = sd_time;
        }

        public String getSd_title() {
            return sd_title;
        }

        public void setSd_title(String sd_title) {
            this.sd_title = sd_title;
        }

        public String getSd_userid() {
            return sd_userid;
        }

        public void setSd_userid(String sd_userid) {
            this.sd_userid = sd_userid;
        }

        public ShopDetailBean getShop_detail() {
            return shop_detail;
        }

        public void setShop_detail(ShopDetailBean shop_detail) {
            this.shop_detail = shop_detail;
        }

        /**
         * One reply entry, whose six fields are all strings with plain accessors.
         */
        public static class CommentListBean {
            /**
             * hf_username and sdhf_username are separate fields with their own accessors. Neither
             * is derived from the other, so filling one leaves the other null.
             */
            private String hf_username;
            private String sdhf_content;
            /**
             * Holds a single image string per reply, not a list.
             */
            private String sdhf_img;
            private String sdhf_time;
            private String sdhf_userid;
            private String sdhf_username;

            public String getHf_username() {
                return hf_username;
            }

            public void setHf_username(String hf_username) {
                this.hf_username = hf_username;
            }

            public String getSdhf_content() {
                return sdhf_content;
            }

            public void setSdhf_content(String sdhf_content) {
                this.sdhf_content = sdhf_content;
            }

            public String getSdhf_img() {
                return sdhf_img;
            }

            public void setSdhf_img(String sdhf_img) {
                this.sdhf_img = sdhf_img;
            }

            public String getSdhf_time() {
                return sdhf_time;
            }

            public void setSdhf_time(String sdhf_time) {
                this.sdhf_time = sdhf_time;
            }

            public String getSdhf_userid() {
                return sdhf_userid;
            }

            public void setSdhf_userid(String sdhf_userid) {
                this.sdhf_userid = sdhf_userid;
            }

            public String getSdhf_username() {
                return sdhf_username;
            }

            public void setSdhf_username(String sdhf_username) {
                this.sdhf_username = sdhf_username;
            }
        }

        /**
         * Holds q_end_time, q_user_code, qishu, title and user_count, all as strings.
         */
        public static class ShopDetailBean {
            /**
             * q_end_time stays a raw string, with no format or time zone applied here.
             */
            private String q_end_time;
            private String q_user_code;
            private String qishu;
            private String title;
            /**
             * user_count is text, so a numeric comparison needs parsing first.
             */
            private String user_count;

            public String getQ_end_time() {
                return q_end_time;
            }

            public void setQ_end_time(String q_end_time) {
                this.q_end_time = q_end_time;
            }

            public String getQ_user_code() {
                return q_user_code;
            }

            public void setQ_user_code(String q_user_code) {
                this.q_user_code = q_user_code;
            }

            public String getQishu() {
                return qishu;
            }

            public void setQishu(String qishu) {
                this.qishu = qishu;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUser_count() {
                return user_count;
            }

            public void setUser_count(String user_count) {
                this.user_count = user_count;
            }
        }
    }
}
