/*
 * Holds a message, a return code and a ResultBean of two strings, alipayid and realname. The
 * nested bean is null until setResult is called, so reading getResult().getAlipayid() on an unset
 * holder throws a NullPointerException.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class BindALiModel {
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

    /**
     * Both strings are stored exactly as given, with no trimming or format check.
     */
    public static class ResultBean {
        private String alipayid;
        private String realname;

        public String getAlipayid() {
            return alipayid;
        }

        public void setAlipayid(String alipayid) {
            this.alipayid = alipayid;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }
}
