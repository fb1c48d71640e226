/*
 * Holds a list response: an integer code, a message and a list of DataBean goods entries. Each
 * entry carries ten string values: thumbnail, name, total times, count, record status, record id,
 * detail url, goods id, express number and a joined flag. The class only stores values. The list
 * and every field may be null until set.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

import java.util.List;

public class MDGoodModel {

    private int code;
    private String message;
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
     * Unlike KJGoodModel.DataBean it does not implement Serializable, so an entry can't be written
     * with Java serialization as it stands.
     */
    public static class DataBean {
        private String goods_thumb;
        private String goods_name;
        /**
         * goods_total_times and count are both strings. Nothing here keeps count within
         * goods_total_times, so progress math is the caller's job, after parsing.
         */
        private String goods_total_times;
        private String count;
        /**
         * Free-text status. Any mapping to display states compares strings and must handle null.
         */
        private String record_status;
        /**
         * A string id, kept separate from goods_id. The two are not linked by this class.
         */
        private String record_id;
        private String detail_url;
        private String goods_id;
        /**
         * express_no and is_joined may be null. Both are strings, so checks on them are text
         * comparisons.
         */
        private String express_no;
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

        public String getGoods_total_times() {
            return goods_total_times;
        }

        public void setGoods_total_times(String goods_total_times) {
            this.goods_total_times = goods_total_times;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getRecord_status() {
            return record_status;
        }

        public void setRecord_status(String record_status) {
            this.record_status = record_status;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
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
