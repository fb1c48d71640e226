/*
 * Carries a return_code and a ResultBean whose single field is a status string; there is no
 * message field, unlike most of the sibling models.
 */
package com.java.onebuy.Http.Old.Http.Model.Home;

public class HomeSignModel {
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
        /**
         * status is text, not a boolean, so callers must compare it as a String.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
