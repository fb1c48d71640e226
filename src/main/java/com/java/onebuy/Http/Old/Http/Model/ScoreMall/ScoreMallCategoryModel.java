/*
 * Holds a message, a return code and a ResultBean with an allcount string and a list of
 * CategorylistBean entries. Each entry has a cateid, a count and a name. No total is computed:
 * allcount is stored as set and is not checked against the per-category counts or the list size.
 */
package com.java.onebuy.Http.Old.Http.Model.ScoreMall;

import java.util.List;

public class ScoreMallCategoryModel {
    private String message;
    private ResultBean result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        private String allcount;
        /**
         * Null until set, so callers must guard before iterating.
         */
        private List<CategorylistBean> categorylist;

        public String getAllcount() {
            return allcount;
        }

        public void setAllcount(String allcount) {
            this.allcount = allcount;
        }

        public List<CategorylistBean> getCategorylist() {
            return categorylist;
        }

        public void setCategorylist(List<CategorylistBean> categorylist) {
            this.categorylist = categorylist;
        }

        /**
         * One category entry, whose cateid, count and name are all strings.
         */
        public static class CategorylistBean {
            private String cateid;
            /**
             * count is text, so comparing or adding counts needs parsing first.
             */
            private String count;
            private String name;

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
