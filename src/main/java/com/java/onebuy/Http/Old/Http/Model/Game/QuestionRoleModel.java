package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionRoleModel {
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
        private String cg;
        private String gm;
        private XsBean xs;

        public String getCg() {
            return cg;
        }

        public void setCg(String cg) {
            this.cg = cg;
        }

        public String getGm() {
            return gm;
        }

        public void setGm(String gm) {
            this.gm = gm;
        }

        public XsBean getXs() {
            return xs;
        }

        public void setXs(XsBean xs) {
            this.xs = xs;
        }

        public static class XsBean {
        }
    }

    public static class ReturnCodeBean {
    }
}
