/*
 * Reply envelope with a message, a return_code kept as text, and a nested result object holding
 * c_id and code strings. Fields carry no renaming annotations, so a reflective JSON mapper such as
 * Gson binds them by their exact names, and any key missing from the reply leaves its field null.
 */
package com.java.onebuy.Http.Old.Http.Model.Business;

public class BusinessCheckModel {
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
        private String c_id;
        private String code;

        public String getC_id() {
            return c_id;
        }

        public void setC_id(String c_id) {
            this.c_id = c_id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
