package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionApplyModel {
    private String message;
    private ReturnCodeBean return_code;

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

    public static class ReturnCodeBean {
    }
}
