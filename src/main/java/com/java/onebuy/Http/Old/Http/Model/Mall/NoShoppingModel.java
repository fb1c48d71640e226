package com.java.onebuy.Http.Old.Http.Model.Mall;

import java.util.List;

public class NoShoppingModel {
    private List<ResultBean> result;
    private ReturnCodeBean return_code;
    private String message;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean {
        private IdBean id;

        public IdBean getId() {
            return id;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public static class IdBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
