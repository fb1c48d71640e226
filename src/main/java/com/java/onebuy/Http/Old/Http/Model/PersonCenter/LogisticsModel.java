/*
 * Holds a message, a return code and a ResultBean that carries company and no strings plus an
 * Object-typed list. Reading any of those requires getResult() to be non-null first, since nothing
 * creates the nested bean by default.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class LogisticsModel {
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
        private String company;
        /**
         * Declared as Object rather than a List, so a caller must check and cast its runtime type
         * before iterating it.
         */
        private Object list;
        private String no;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }
    }
}
