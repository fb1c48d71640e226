/*
 * Holds a message, a return code and a list of ResultBean entries, each with img, rate, sex and
 * username strings. The list is stored and returned as the same reference, so an empty list and a
 * null list both pass through unchanged and must be told apart by the caller.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

import java.util.List;

public class NearModel {
    private String message;
    private List<ResultBean> result;
    private String return_code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        private String img;
        /**
         * rate is a String, so sorting entries by it needs parsing first; compared as strings,
         * "10" sorts before "9".
         */
        private String rate;
        private String sex;
        private String username;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
