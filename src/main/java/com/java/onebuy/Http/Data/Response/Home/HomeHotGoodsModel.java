/*
 * Holds an integer code, a message and a list of DataBean groups, where each group pairs one
 * CategoryBean with a list of GoodsBean items. A reader walks data, then each group's category and
 * goods, so two list levels may be null: data itself and any group's goods. All leaf values are
 * Strings kept exactly as set, with no parsing or checks.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class HomeHotGoodsModel {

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

    public static class DataBean {
        /**
         * Independent of category: a group can carry goods with a null category or the reverse,
         * since nothing here ties the two together.
         */
        private List<GoodsBean> goods;
        private CategoryBean category;

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        public CategoryBean getCategory() {
            return category;
        }

        public void setCategory(CategoryBean category) {
            this.category = category;
        }

        /**
         * Static nested inside DataBean, so it is referenced as
         * HomeHotGoodsModel.DataBean.GoodsBean; its five string fields start null.
         */
        public static class GoodsBean {
            /**
             * Held as text; numeric use needs parsing by the caller, e.g. Integer.parseInt("120")
             * gives 120, while an empty or non-numeric value throws NumberFormatException.
             */
            private String goods_point;
            private String goods_name;
            private String goods_thumb;
            private String goods_id;
            private String detail_url;

            public String getGoods_point() {
                return goods_point;
            }

            public void setGoods_point(String goods_point) {
                this.goods_point = goods_point;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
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

        /**
         * One per group rather than per item, so every GoodsBean in the same group's list sits
         * under this single category object.
         */
        public static class CategoryBean {
            private String category_name;
            private String category_photo;
            private String category_id;

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_photo() {
                return category_photo;
            }

            public void setCategory_photo(String category_photo) {
                this.category_photo = category_photo;
            }

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }
        }
    }
}
