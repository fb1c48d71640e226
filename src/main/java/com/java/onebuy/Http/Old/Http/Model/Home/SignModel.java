/*
 * Nests a return_code and a ResultBean holding one InfoBean, which holds a list of DayBean
 * entries, each with a single day string. Reaching a day takes
 * getResult().getInfo().getDay().get(i).getDay(), and every step can be null.
 */
package com.java.onebuy.Http.Old.Http.Model.Home;

import java.util.List;

public class SignModel {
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
        private InfoBean info;

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * The list and the inner field are both named day, so InfoBean.getDay() returns the
             * list while DayBean.getDay() returns one string.
             */
            private List<DayBean> day;

            public List<DayBean> getDay() {
                return day;
            }

            /**
             * The list is stored by reference, so later changes to the caller's list are seen here
             * too.
             */
            public void setDay(List<DayBean> day) {
                this.day = day;
            }

            public static class DayBean {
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
}
