/*
 * Carries a response of return_code and one ResultBean with username plus point, win, fail and
 * rate, each held as a string. Nothing here derives rate from win and fail, so the three are only
 * as consistent as the values set into them.
 */
package com.java.onebuy.Http.Data.Response.Game;

public class GameOpponentInfoModel {
    /**
     * Defaults to 0 if never set.
     */
    private int return_code;
    private ResultBean result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String point;
        /**
         * These are strings rather than numbers, so parse them before adding or comparing, and
         * expect that null is possible.
         */
        private String win;
        private String fail;
        private String rate;
        private String username;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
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
    }
}
