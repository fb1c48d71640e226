/*
 * Holds a detail response: an integer code, a message and a DataBean with thumbnail, name and
 * remain strings plus a list of ZlRecordBean entries. Each record holds one avatar string. Values
 * start as 0 or null, so callers null-check getData() and the record list before use.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class MDDetailModel {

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
        private String goods_thumb;
        private String goods_name;
        /**
         * A string, so comparing remain to zero or doing arithmetic requires parsing it first.
         */
        private String remain;
        /**
         * Null when unset. Its size is independent of remain, so neither can be derived from the
         * other here.
         */
        private List<ZlRecordBean> zl_record;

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

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public List<ZlRecordBean> getZl_record() {
            return zl_record;
        }

        public void setZl_record(List<ZlRecordBean> zl_record) {
            this.zl_record = zl_record;
        }

        /**
         * Holds only an avatar string, which may be null.
         */
        public static class ZlRecordBean {
            private String member_avatar;

            public String getMember_avatar() {
                return member_avatar;
            }

            public void setMember_avatar(String member_avatar) {
                this.member_avatar = member_avatar;
            }
        }
    }
}
