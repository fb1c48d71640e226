package com.java.onebuy.Http.Old.Http.Model.ScoreMall;

public class ScoreMallProductDetailModel {
    private ResultBean result;
    private ReturnCodeBean return_code;
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ResultBean {
        private PicarrBean picarr;
        private String title;
        private String money;

        public PicarrBean getPicarr() {
            return picarr;
        }

        public void setPicarr(PicarrBean picarr) {
            this.picarr = picarr;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public static class PicarrBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
