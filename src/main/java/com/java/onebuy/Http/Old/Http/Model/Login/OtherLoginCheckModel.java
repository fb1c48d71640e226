/*
 * Holds a message and a ResultBean with a mobile string and an int u_id, with no return_code
 * field.
 */
package com.java.onebuy.Http.Old.Http.Model.Login;

public class OtherLoginCheckModel {
    private String message;
    private ResultBean result;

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
        private String mobile;
        /**
         * u_id is an int here, whereas LoginModel keeps u_id as a String, so values passed between
         * the two need converting; this one reads 0 when unset.
         */
        private int u_id;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }
    }
}
