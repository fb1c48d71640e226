/*
 * Same shape as MineModifyAddressModel and MineNickModel: a return code plus a ResultBean holding
 * one is_first string. Its ResultBean is a separate nested type, though, so it cannot be used in
 * place of theirs.
 */
package com.java.onebuy.Http.Old.Http.Model.PersonCenter.Mine;

public class MineModifyInfoModel {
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
        private String is_first;

        public String getIs_first() {
            return is_first;
        }

        public void setIs_first(String is_first) {
            this.is_first = is_first;
        }
    }
}
