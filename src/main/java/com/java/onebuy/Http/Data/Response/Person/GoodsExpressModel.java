/*
 * Holds an int code, a message and one DataBean for a shipment: a thumbnail string, a company
 * string, a number string and a list of ExpressInfoBean entries, each pairing a remark with a
 * datetime string. The list keeps whatever order setExpress_info receives; nothing here sorts it
 * by time.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

public class GoodsExpressModel {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ExpressInfoBean> express_info;
        private String goods_thumb;
        private String express_company;
        /**
         * Kept as a string, so leading zeros and letters survive; converting it to a number would
         * drop them.
         */
        private String express_no;

        public List<ExpressInfoBean> getExpress_info() {
            return express_info;
        }

        public void setExpress_info(List<ExpressInfoBean> express_info) {
            this.express_info = express_info;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public void setGoods_thumb(String goods_thumb) {
            this.goods_thumb = goods_thumb;
        }

        public String getExpress_company() {
            return express_company;
        }

        public void setExpress_company(String express_company) {
            this.express_company = express_company;
        }

        public String getExpress_no() {
            return express_no;
        }

        public void setExpress_no(String express_no) {
            this.express_no = express_no;
        }

        public static class ExpressInfoBean {
            private String remark;
            /**
             * A raw string; sorting entries by it compares text, which matches time order only if
             * every value uses the same fixed-width format.
             */
            private String datetime;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getDatetime() {
                return datetime;
            }

            public void setDatetime(String datetime) {
                this.datetime = datetime;
            }
        }
    }
}
