package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class LogisticsModel {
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
        private ListBean list;
        private CompanyBean company;
        private NoBean no;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public void setCompany(CompanyBean company) {
            this.company = company;
        }

        public NoBean getNo() {
            return no;
        }

        public void setNo(NoBean no) {
            this.no = no;
        }

        public static class CompanyBean {
        }

        public static class ListBean {
        }

        public static class NoBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
