package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class SunDetailModel {
    private ResultBean result;
    private ReturnCodeBean return_code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean {
        private String sd_userid;
        private String sd_content;
        private String sd_id;
        private String sd_shopid;
        private String sd_time;
        private String sd_title;
        private ShopDetailBean shop_detail;
        private SdPhotolistBean sd_photolist;
        private CommentListBean comment_list;

        public String getSd_userid() {
            return sd_userid;
        }

        public void setSd_userid(String sd_userid) {
            this.sd_userid = sd_userid;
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

        public ShopDetailBean getShop_detail() {
            return shop_detail;
        }

        public void setShop_detail(ShopDetailBean shop_detail) {
            this.shop_detail = shop_detail;
        }

        public SdPhotolistBean getSd_photolist() {
            return sd_photolist;
        }

        public void setSd_photolist(SdPhotolistBean sd_photolist) {
            this.sd_photolist = sd_photolist;
        }

        public CommentListBean getComment_list() {
            return comment_list;
        }

        public void setComment_list(CommentListBean comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {
            private String sdhf_img;
            private SdhfUsernameBean sdhf_username;
            private String sdhf_userid;
            private SdhfContentBean sdhf_content;
            private HfUsernameBean hf_username;
            private String sdhf_time;

            public String getSdhf_img() {
                return sdhf_img;
            }

            public void setSdhf_img(String sdhf_img) {
                this.sdhf_img = sdhf_img;
            }

            public SdhfUsernameBean getSdhf_username() {
                return sdhf_username;
            }

            public void setSdhf_username(SdhfUsernameBean sdhf_username) {
                this.sdhf_username = sdhf_username;
            }

            public String getSdhf_userid() {
                return sdhf_userid;
            }

            public void setSdhf_userid(String sdhf_userid) {
                this.sdhf_userid = sdhf_userid;
            }

            public SdhfContentBean getSdhf_content() {
                return sdhf_content;
            }

            public void setSdhf_content(SdhfContentBean sdhf_content) {
                this.sdhf_content = sdhf_content;
            }

            public HfUsernameBean getHf_username() {
                return hf_username;
            }

            public void setHf_username(HfUsernameBean hf_username) {
                this.hf_username = hf_username;
            }

            public String getSdhf_time() {
                return sdhf_time;
            }

            public void setSdhf_time(String sdhf_time) {
                this.sdhf_time = sdhf_time;
            }

            public static class HfUsernameBean {
            }

            public static class SdhfContentBean {
            }

            public static class SdhfUsernameBean {
            }
        }

        public static class SdPhotolistBean {
        }

        public static class ShopDetailBean {
            private String qishu;
            private String title;
            private String q_end_time;
            private String q_user_code;
            private UserCountBean user_count;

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

            public UserCountBean getUser_count() {
                return user_count;
            }

            public void setUser_count(UserCountBean user_count) {
                this.user_count = user_count;
            }

            public static class UserCountBean {
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
