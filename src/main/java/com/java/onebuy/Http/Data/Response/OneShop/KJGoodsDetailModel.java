/*
 * Holds a goods detail response: an integer code, a message and one DataBean. The bean has price
 * strings, an end time as a boxed Long, thumbnail, name, count and a list of KjRecordBean entries,
 * each with a price, nickname and avatar. The class only stores values. A caller reads getData(),
 * then the record list, with null checks at each step.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class KJGoodsDetailModel {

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

    public static class DataBean {
        /**
         * Null when unset. Each KjRecordBean in it carries its own k_price string, so any total
         * must be computed by the caller.
         */
        private List<KjRecordBean> kj_record;
        private String goods_price;
        /**
         * k_prices and left_price are separate strings. Nothing here keeps left_price in step with
         * goods_price or the records, so a caller must not assume they reconcile.
         */
        private String k_prices;
        private String left_price;
        /**
         * A boxed Long, so it reads null when unset. Assigning it to a primitive long unboxes it
         * and throws NullPointerException in that case. KJGoodModel stores the same-named field as
         * a String.
         */
        private Long goods_end_time;
        private String goods_thumb;
        private String goods_name;
        private String count;

        public List<KjRecordBean> getKj_record() {
            return kj_record;
        }

        public void setKj_record(List<KjRecordBean> kj_record) {
            this.kj_record = kj_record;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getK_prices() {
            return k_prices;
        }

        public void setK_prices(String k_prices) {
            this.k_prices = k_prices;
        }

        public String getLeft_price() {
            return left_price;
        }

        public void setLeft_price(String left_price) {
            this.left_price = left_price;
        }

        public Long getGoods_end_time() {
            return goods_end_time;
        }

        public void setGoods_end_time(Long goods_end_time) {
            this.goods_end_time = goods_end_time;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Static and nested, so records can be built on their own. All three fields are strings
         * and may be null.
         */
        public static class KjRecordBean {
            private String k_price;
            private String member_nickname;
            private String member_avatar;

            public String getK_price() {
                return k_price;
            }

            public void setK_price(String k_price) {
                this.k_price = k_price;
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
        }
    }
}
