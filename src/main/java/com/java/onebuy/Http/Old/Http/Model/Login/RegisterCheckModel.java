package com.java.onebuy.Http.Old.Http.Model.Login;

public class RegisterCheckModel {
    private ResultBean result;
    private String message;
    private ReturnCodeBean return_code;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
    }

    public static class ReturnCodeBean {
    }
}
