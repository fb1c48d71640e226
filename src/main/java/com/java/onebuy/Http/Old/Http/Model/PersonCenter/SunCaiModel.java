package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class SunCaiModel {
    private ReturnCodeBean return_code;

    public ReturnCodeBean getReturn_code() {
        return return_code;
    }

    public void setReturn_code(ReturnCodeBean return_code) {
        this.return_code = return_code;
    }

    public static class ReturnCodeBean {
    }
}
