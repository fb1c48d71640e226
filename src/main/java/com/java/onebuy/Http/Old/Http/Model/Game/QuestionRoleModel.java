/*
 * Wraps message and return_code with a ResultBean of three fields: cg and gm as Strings and xs as
 * Object.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class QuestionRoleModel {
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
        private String cg;
        private String gm;
        /**
         * xs is declared as Object, so its setter accepts any value and the getter returns it
         * unchanged; callers must test its runtime type before casting, whereas cg and gm are
         * always Strings or null.
         */
        private Object xs;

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

        public Object getXs() {
            return xs;
        }

        public void setXs(Object xs) {
            this.xs = xs;
        }
    }
}
