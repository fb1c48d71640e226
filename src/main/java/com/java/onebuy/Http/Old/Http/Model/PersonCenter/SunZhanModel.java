package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class SunZhanModel {
    private ReturnCodeBean return_code;
    private MessageBean message;

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {
    }

    public static class ReturnCodeBean {
    }
}
