package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class NearModel {
    private ReturnCodeBean return_code;
    private String message;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String img;
        private UsernameBean username;
        private RateBean rate;
        private SexBean sex;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public UsernameBean getUsername() {
            return username;
        }

        public void setUsername(UsernameBean username) {
            this.username = username;
        }

        public RateBean getRate() {
            return rate;
        }

        public void setRate(RateBean rate) {
            this.rate = rate;
        }

        public SexBean getSex() {
            return sex;
        }

        public void setSex(SexBean sex) {
            this.sex = sex;
        }

        public static class RateBean {
        }

        public static class SexBean {
        }

        public static class UsernameBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
