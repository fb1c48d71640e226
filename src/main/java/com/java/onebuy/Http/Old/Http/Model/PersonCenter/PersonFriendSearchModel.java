/*
 * Holds a message, a return code and a ResultBean whose single info member is typed as Object. The
 * caller must null-check getResult() first, then check and cast info.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonFriendSearchModel {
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
        private Object info;

        public Object getInfo() {
            return info;
        }

        public void setInfo(Object info) {
            this.info = info;
        }
    }
}
