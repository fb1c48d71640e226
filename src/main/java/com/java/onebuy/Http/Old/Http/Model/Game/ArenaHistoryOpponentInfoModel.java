/*
 * Envelope whose result is a single object with fail, point, rate, username and win, the same keys
 * as ArenaHistoryModel's user object minus img. Being a separate class, it cannot be assigned to
 * that type; moving data between them means copying each field.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

public class ArenaHistoryOpponentInfoModel {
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
        private String fail;
        private String point;
        /**
         * rate is whatever text the reply holds; nothing here computes it from win and fail.
         */
        private String rate;
        private String username;
        private String win;

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }
    }
}
