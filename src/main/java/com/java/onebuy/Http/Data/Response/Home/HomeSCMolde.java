/*
 * Holds an integer code, a message and a list of DataBean goods entries with thumbnail, price,
 * name, id and detail_url strings.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class HomeSCMolde {

    private int code;
    private String message;
    /**
     * Null until setData; setData stores the caller's list reference, so later changes to that
     * list show through getData.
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
     * Same field set as HomeHotGoodsModel's GoodsBean except goods_price here in place of
     * goods_point, yet the two types are unrelated and not interchangeable.
     */
    public static class DataBean {
        private String goods_thumb;
        /**
         * Kept as a String, so arithmetic needs parsing first; for example new
         * java.math.BigDecimal("19.90") keeps the two decimals, whereas Double.parseDouble gives a
         * binary approximation.
         */
        private String goods_price;
        private String goods_name;
        private String goods_id;
        private String detail_url;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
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
    }
}
