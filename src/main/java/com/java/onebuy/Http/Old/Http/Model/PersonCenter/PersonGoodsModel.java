package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonGoodsModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
    }
}
