package com.java.onebuy.Http.Old.Http.Model.Task;

public class TaskShareModel {
    private ResultBean result;
    private ReturnCodeBean return_code;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        private String url;
        private String share;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getShare() {
            return share;
        }

        public void setShare(String share) {
            this.share = share;
        }
    }

    public static class ReturnCodeBean {
    }
}
