/*
 * Wraps message and return_code with a ResultBean of four strings: begin_time, dao, enter_num and
 * last. Each field is only stored and returned, with no parsing or checks.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionLastModel {
    private String message;
    private ResultBean result;
    private String return_code;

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

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public static class ResultBean {
        /**
         * begin_time is kept as raw text, so converting it to a date or time, and choosing the
         * format for that, is left to the caller.
         */
        private String begin_time;
        private String dao;
        /**
         * enter_num is a String too; a count taken from it must be parsed, and null means it was
         * never set, not zero.
         */
        private String enter_num;
        private String last;

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getDao() {
            return dao;
        }

        public void setDao(String dao) {
            this.dao = dao;
        }

        public String getEnter_num() {
            return enter_num;
        }

        public void setEnter_num(String enter_num) {
            this.enter_num = enter_num;
        }

        public String getLast() {
            return last;
        }

        public void setLast(String last) {
            this.last = last;
        }
    }
}
