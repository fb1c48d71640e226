/*
 * Response holder for a category tree: a code plus a list of top-level categories, each with an
 * id, a name, two count strings and a list of child categories. Children repeat the same four
 * string fields but have no list of their own, so the tree is exactly two levels deep. Every
 * member is mutable through a plain getter and setter, and nothing here parses or checks any
 * value.
 */
package com.java.onebuy.Http.Data.Response.Category;

import java.util.List;

public class CategoryModel {

    private int code;
    /**
     * Stays null until set, so callers reading getData must handle null.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer CategoryModel.
     */
    public static class DataBean {
        private String category_id;
        private String category_name;
        /**
         * Both counts are kept as strings; callers needing numbers must parse them themselves.
         */
        private String category_jifen_count;
        private String category_yiyuan_count;
        /**
         * Holds the second level of the tree; null until set.
         */
        private List<CategorySonBean> category_son_list;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_jifen_count() {
            return category_jifen_count;
        }

        public void setCategory_jifen_count(String category_jifen_count) {
            this.category_jifen_count = category_jifen_count;
        }

        public String getCategory_yiyuan_count() {
            return category_yiyuan_count;
        }

        public void setCategory_yiyuan_count(String category_yiyuan_count) {
            this.category_yiyuan_count = category_yiyuan_count;
        }

        public List<CategorySonBean> getCategory_son_list() {
            return category_son_list;
        }

        public void setCategory_son_list(List<CategorySonBean> category_son_list) {
            this.category_son_list = category_son_list;
        }

        /**
         * Static nested, so an instance holds no reference to a parent DataBean; the only link is
         * the parent's list.
         */
        public static class CategorySonBean {
            private String category_id;
            private String category_name;
            private String category_yiyuan_count;
            private String category_jifen_count;

            public String getCategory_id() {
                return category_id;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCategory_yiyuan_count() {
                return category_yiyuan_count;
            }

            public void setCategory_yiyuan_count(String category_yiyuan_count) {
                this.category_yiyuan_count = category_yiyuan_count;
            }

            public String getCategory_jifen_count() {
                return category_jifen_count;
            }

            public void setCategory_jifen_count(String category_jifen_count) {
                this.category_jifen_count = category_jifen_count;
            }
        }
    }
}
