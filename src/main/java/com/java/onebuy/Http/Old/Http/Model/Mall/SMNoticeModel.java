/*
 * Holds a message, a return code and a list of member-less ResultBean elements. The same list
 * object passed to setResult comes back from getResult, so empty, null and filled lists all pass
 * through unchanged.
 */
package com.java.onebuy.Http.Old.Http.Model.Mall;

import java.util.List;

public class SMNoticeModel {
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
    }
}
