/*
 * Holds a return code and a ResultBean with a share string and a url string. Both are stored as
 * set, with no check, and result is null until set.
 */
package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskShareModel {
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
        private String share;
        /**
         * url is a plain String, not a parsed Uri.
         */
        private String url;

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
