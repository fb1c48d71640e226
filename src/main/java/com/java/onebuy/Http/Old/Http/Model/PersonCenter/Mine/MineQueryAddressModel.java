/*
 * Holds a return code and a ResultBean of five strings (adress, diqu, mobile, username, youbian),
 * each with a plain getter and setter. No field is checked or normalised, so blank, null or
 * malformed values reach the caller unchanged, and getResult() must be null-checked before any of
 * the five is read.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine;

public class MineQueryAddressModel {
    private ResultBean result;
    private String return_code;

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
         * The field and its accessors are spelled adress, so code that refers to it must use that
         * exact spelling.
         */
        private String adress;
        private String diqu;
        private String mobile;
        private String username;
        private String youbian;

        public String getAdress() {
            return adress;
        }

        public void setAdress(String adress) {
            this.adress = adress;
        }

        public String getDiqu() {
            return diqu;
        }

        public void setDiqu(String diqu) {
            this.diqu = diqu;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getYoubian() {
            return youbian;
        }

        public void setYoubian(String youbian) {
            this.youbian = youbian;
        }
    }
}
