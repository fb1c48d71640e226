package com.java.onebuy.Http.Old.Http.Model.ScoreMall;

import java.util.List;

public class ScoreMallCategoryModel {
    private ResultBean result;
    private ReturnCodeBean return_code;
    private String message;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean {
        private AllcountBean allcount;
        private List<CategorylistBean> categorylist;

        public AllcountBean getAllcount() {
            return allcount;
        }

        public void setAllcount(AllcountBean allcount) {
            this.allcount = allcount;
        }

        public List<CategorylistBean> getCategorylist() {
            return categorylist;
        }

        public void setCategorylist(List<CategorylistBean> categorylist) {
            this.categorylist = categorylist;
        }

        public static class AllcountBean {
        }

        public static class CategorylistBean {
            private String cateid;
            private String name;
            private AllcountBean count;

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public AllcountBean getCount() {
                return count;
            }

            public void setCount(AllcountBean count) {
                this.count = count;
            }
        }
    }

    public static class ReturnCodeBean {
    }
}
