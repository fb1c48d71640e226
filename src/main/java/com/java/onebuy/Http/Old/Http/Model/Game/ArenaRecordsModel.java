/*
 * Holds a three-level result: a top-level message and return_code string, and a ResultBean holding
 * a list of InfoBean entries plus one UserBean. Each class is a mutable bean with a no-argument
 * constructor and a getter and setter per field, so it can be filled field by field and read back,
 * and nothing is checked or computed. Every field stays null until its setter runs, so readers
 * must null-check result, info and user before walking down.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

import java.util.List;

public class ArenaRecordsModel {
    private String message;
    private ResultBean result;
    /**
     * Kept as a String rather than a number, so any comparison against a code value is a string
     * comparison done by the caller.
     */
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
        /**
         * The list reference passed to setInfo is stored and returned as is, so changes made
         * through either holder show up in the other.
         */
        private List<InfoBean> info;
        private UserBean user;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Each entry carries five String fields; g_point and status are text, so a caller that
         * needs another type must convert them itself.
         */
        public static class InfoBean {
            private String g_point;
            private String img;
            private String r_id;
            private String status;
            private String user_img;

            public String getG_point() {
                return g_point;
            }

            public void setG_point(String g_point) {
                this.g_point = g_point;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getR_id() {
                return r_id;
            }

            public void setR_id(String r_id) {
                this.r_id = r_id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }
        }

        /**
         * fail, win, point and rate are all Strings, so counts or ratios taken from them must be
         * parsed by the caller, and a null field stays null rather than becoming zero.
         */
        public static class UserBean {
            private String fail;
            private String img;
            private String point;
            private String rate;
            private String username;
            private String win;

            public String getFail() {
                return fail;
            }

            public void setFail(String fail) {
                this.fail = fail;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
}
