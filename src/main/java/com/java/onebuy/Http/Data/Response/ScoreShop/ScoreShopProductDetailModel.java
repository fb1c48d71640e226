/*
 * Holds a response with an integer code and one DataBean describing a product: name, point cost,
 * buy count, thumbnail, photo list, share count and one nested GoodsShareBean. Callers read top
 * down: getData gives the product values, then getGoods_share gives one post with its author,
 * content, times and its own photo list. There is no message field, so status is available only as
 * the code, and every value is stored and returned unchanged.
 */
package com.java.onebuy.Http.Data.Response.ScoreShop;

import java.util.List;

public class ScoreShopProductDetailModel {

    /**
     * A primitive int, so an unset code reads 0 and cannot be told apart from an explicit 0.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String goods_name;
        /**
         * Null until set, and returned as the stored list. A gallery built from it must handle
         * both null and an empty list, and edits through the returned list change this object.
         */
        private List<String> goods_photos;
        /**
         * goods_point and goods_buy_times are strings. Compared as text, "100" sorts before "99",
         * so ordering by number needs parsing.
         */
        private String goods_point;
        private String goods_buy_times;
        private String goods_thumb;
        /**
         * goods_share_count is separate from goods_share, which holds one post rather than a list,
         * so a count of "12" still comes with at most one GoodsShareBean.
         */
        private String goods_share_count;
        private GoodsShareBean goods_share;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public List<String> getGoods_photos() {
            return goods_photos;
        }

        public void setGoods_photos(List<String> goods_photos) {
            this.goods_photos = goods_photos;
        }

        public String getGoods_point() {
            return goods_point;
        }

        public void setGoods_point(String goods_point) {
            this.goods_point = goods_point;
        }

        public String getGoods_buy_times() {
            return goods_buy_times;
        }

        public void setGoods_buy_times(String goods_buy_times) {
            this.goods_buy_times = goods_buy_times;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_share_count() {
            return goods_share_count;
        }

        public void setGoods_share_count(String goods_share_count) {
            this.goods_share_count = goods_share_count;
        }

        public GoodsShareBean getGoods_share() {
            return goods_share;
        }

        public void setGoods_share(GoodsShareBean goods_share) {
            this.goods_share = goods_share;
        }

        public static class GoodsShareBean {
            private String member_avatar;
            private String member_nickname;
            private String post_content;
            /**
             * post_friend_time and post_create_at are separate strings with no conversion, so
             * nothing here keeps them consistent or turns either one into a date.
             */
            private String post_friend_time;
            private String post_create_at;
            /**
             * A second photo list, independent of goods_photos, which is also null until
             * setPost_photos runs.
             */
            private List<String> post_photos;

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

            public String getPost_content() {
                return post_content;
            }

            public void setPost_content(String post_content) {
                this.post_content = post_content;
            }

            public String getPost_friend_time() {
                return post_friend_time;
            }

            public void setPost_friend_time(String post_friend_time) {
                this.post_friend_time = post_friend_time;
            }

            public String getPost_create_at() {
                return post_create_at;
            }

            public void setPost_create_at(String post_create_at) {
                this.post_create_at = post_create_at;
            }

            public List<String> getPost_photos() {
                return post_photos;
            }

            public void setPost_photos(List<String> post_photos) {
                this.post_photos = post_photos;
            }
        }
    }
}
