/*
 * Wraps a sign response in three levels: a string return_code, then a ResultBean holding a list of
 * InfoBean, then each InfoBean holding one day string. Reaching a day takes
 * getResult().getInfo().get(i).getDay(), and either of the first two steps can be null if never
 * set.
 */
package com.java.onebuy.Http.Data.Response;

import java.util.List;

public class SignModel {

    private String return_code;
    private ResultBean result;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            private String day;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
