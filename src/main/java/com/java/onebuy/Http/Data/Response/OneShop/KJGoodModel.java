/*
 * Holds a list response: an integer code, a message and a list of DataBean goods entries. Each
 * entry holds twelve string values covering thumbnail, name, price, status, ids, end time, detail
 * url, express number and a joined flag. Only DataBean implements Serializable, so single entries
 * can be passed through Java serialization while the outer wrapper can't.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.io.Serializable;
import java.util.List;

public class KJGoodModel {

    private int code;
    private String message;
    /**
     * Null until set. An empty list means no entries, while null means the setter never ran.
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
     * Serializable works here because every field is a String. No serialVersionUID is declared, so
     * the JVM derives one from the class shape, and adding or removing a field makes previously
     * serialized entries fail with InvalidClassException.
     */
    public static class DataBean implements Serializable {
        private String goods_thumb;
        private String goods_name;
        private String count;
        private String goods_price;
        /**
         * kj_status is a string. Any branching on its value compares text and must allow for null.
         */
        private String kj_status;
        private String kj_activity_id;
        /**
         * Kept as a String here, while KJGoodsDetailModel.DataBean holds the same-named field as a
         * Long, so values moved between the two need a conversion.
         */
        private String goods_end_time;
        private String goods_bargain_point;
        private String goods_id;
        private String detail_url;
        /**
         * May be null when unset. Display code must guard it before calling string methods.
         */
        private String express_no;
        /**
         * A string flag, also present in KJSendAdresssModel.DataBean and MDGoodModel.DataBean.
         * Tests on it compare text.
         */
        private String is_joined;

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

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getKj_status() {
            return kj_status;
        }

        public void setKj_status(String kj_status) {
            this.kj_status = kj_status;
        }

        public String getKj_activity_id() {
            return kj_activity_id;
        }

        public void setKj_activity_id(String kj_activity_id) {
            this.kj_activity_id = kj_activity_id;
        }

        public String getGoods_end_time() {
            return goods_end_time;
        }

        public void setGoods_end_time(String goods_end_time) {
            this.goods_end_time = goods_end_time;
        }

        public String getGoods_bargain_point() {
            return goods_bargain_point;
        }

        public void setGoods_bargain_point(String goods_bargain_point) {
            this.goods_bargain_point = goods_bargain_point;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public String getIs_joined() {
            return is_joined;
        }

        public void setIs_joined(String is_joined) {
            this.is_joined = is_joined;
        }
    }
}
