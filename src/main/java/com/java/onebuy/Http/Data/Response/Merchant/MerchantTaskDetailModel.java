/*
 * Holds a merchant task-detail response: an integer return_code and a ResultBean wrapping a list
 * of InfoBean rows. Each row has a day and count as strings and type and num as ints. Unset ints
 * read 0 and references null, so a missing row value and a real zero look the same.
 */
package com.java.onebuy.Http.Data.Response.Merchant;

import java.util.List;

public class MerchantTaskDetailModel {
    private int return_code;
    private ResultBean result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * May be null if never set; callers check it before looping.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String day;
            /**
             * type and num are primitive ints. If never set they read 0, which can't be told apart
             * from an actual 0.
             */
            private int type;
            /**
             * count is a String while num is an int, so the two can't be compared without parsing
             * count.
             */
            private String count;
            private int num;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
