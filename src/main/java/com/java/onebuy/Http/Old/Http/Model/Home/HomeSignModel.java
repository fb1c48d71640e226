package com.java.onebuy.Http.Old.Http.Model.Home;

public class HomeSignModel {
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
        private StatusBean status;

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public static class StatusBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
