package com.java.onebuy.Http.Old.Http.Model.Mall;

public class CalculateDetailModel {
    private ResultBean result;
    private ReturnCodeBean return_code;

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

    public static class ResultBean {
        private ItemBean item;
        private RecordsBean records;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public RecordsBean getRecords() {
            return records;
        }

        public void setRecords(RecordsBean records) {
            this.records = records;
        }

        public static class ItemBean {
            private QUserCodeBean q_user_code;
            private QCounttimeBean q_counttime;
            private String ssc_expect;
            private String ssc_code;

            public QUserCodeBean getQ_user_code() {
                return q_user_code;
            }

            public void setQ_user_code(QUserCodeBean q_user_code) {
                this.q_user_code = q_user_code;
            }

            public QCounttimeBean getQ_counttime() {
                return q_counttime;
            }

            public void setQ_counttime(QCounttimeBean q_counttime) {
                this.q_counttime = q_counttime;
            }

            public String getSsc_expect() {
                return ssc_expect;
            }

            public void setSsc_expect(String ssc_expect) {
                this.ssc_expect = ssc_expect;
            }

            public String getSsc_code() {
                return ssc_code;
            }

            public void setSsc_code(String ssc_code) {
                this.ssc_code = ssc_code;
            }

            public static class QCounttimeBean {
            }

            public static class QUserCodeBean {
            }
        }

        public static class RecordsBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
