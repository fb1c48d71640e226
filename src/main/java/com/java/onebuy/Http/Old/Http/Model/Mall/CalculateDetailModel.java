/*
 * Three-level holder: the outer object carries a return code and a ResultBean, which carries an
 * untyped records value and an ItemBean of four strings. Callers reach the strings through
 * getResult().getItem(). Each level is null until its setter runs, so every step of that chain
 * needs a null check.
 */
package com.java.onebuy.Http.Old.Http.Model.Mall;

public class CalculateDetailModel {
    private ResultBean result;
    private String return_code;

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
        private ItemBean item;
        /**
         * Typed as Object, so callers must inspect the runtime type before casting or using it.
         */
        private Object records;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public Object getRecords() {
            return records;
        }

        public void setRecords(Object records) {
            this.records = records;
        }

        /**
         * All four values are kept as strings with no parsing, so any conversion or comparison is
         * left to the caller.
         */
        public static class ItemBean {
            private String q_counttime;
            private String q_user_code;
            private String ssc_code;
            private String ssc_expect;

            public String getQ_counttime() {
                return q_counttime;
            }

            public void setQ_counttime(String q_counttime) {
                this.q_counttime = q_counttime;
            }

            public String getQ_user_code() {
                return q_user_code;
            }

            public void setQ_user_code(String q_user_code) {
                this.q_user_code = q_user_code;
            }

            public String getSsc_code() {
                return ssc_code;
            }

            public void setSsc_code(String ssc_code) {
                this.ssc_code = ssc_code;
            }

            public String getSsc_expect() {
                return ssc_expect;
            }

            public void setSsc_expect(String ssc_expect) {
                this.ssc_expect = ssc_expect;
            }
        }
    }
}
