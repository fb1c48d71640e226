/*
 * Holds a return code and a ResultBean with one is_wx string. PersonCenterModel's UserBean has a
 * field with the same name, but the two are separate types holding separate values.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter;

public class PersonBindWXModel {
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
        private String is_wx;

        public String getIs_wx() {
            return is_wx;
        }

        public void setIs_wx(String is_wx) {
            this.is_wx = is_wx;
        }
    }
}
