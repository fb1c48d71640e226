/*
 * Wraps message and return_code with a ResultBean that holds a list of InfoBean entries, each
 * pairing a mobile string with a point string. The beans only store and return what their setters
 * receive.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

import java.util.List;

public class GameNoticeModel {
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
        /**
         * Null until setInfo runs; an empty list and a null list are different states, and a
         * reader must handle both.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Both fields are Strings; any reformatting of mobile or numeric use of point happens
             * outside this class.
             */
            private String mobile;
            private String point;

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }
        }
    }
}
