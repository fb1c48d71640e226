/*
 * Carries a response that uses return_code and result rather than code and data, with a message
 * and a ResultBean holding point and img as strings.
 */
package com.java.onebuy.Http.Data.Response.Game;

public class GameArenaDetailModel {
    /**
     * A primitive int, so a response without it leaves return_code at 0 rather than null.
     */
    private int return_code;
    private String message;
    private ResultBean result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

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
        /**
         * Kept as text, so parse it before doing any arithmetic.
         */
        private String point;
        private String img;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
