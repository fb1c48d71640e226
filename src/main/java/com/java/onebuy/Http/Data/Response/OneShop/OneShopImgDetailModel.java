/*
 * Holds a response of an int code and one data object carrying a single goods_graphic string;
 * getData returns null until setData runs, so reading getGoods_graphic needs that check first.
 */
package com.java.onebuy.Http.Data.Response.OneShop;

public class OneShopImgDetailModel {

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
        private String goods_graphic;

        public String getGoods_graphic() {
            return goods_graphic;
        }

        public void setGoods_graphic(String goods_graphic) {
            this.goods_graphic = goods_graphic;
        }
    }
}
