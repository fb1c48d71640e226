package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionLastModel {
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
        private DaoBean dao;
        private LastBean last;
        private String enter_num;
        private String begin_time;

        public DaoBean getDao() {
            return dao;
        }

        public void setDao(DaoBean dao) {
            this.dao = dao;
        }

        public LastBean getLast() {
            return last;
        }

        public void setLast(LastBean last) {
            this.last = last;
        }

        public String getEnter_num() {
            return enter_num;
        }

        public void setEnter_num(String enter_num) {
            this.enter_num = enter_num;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public static class DaoBean {
        }

        public static class LastBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
