/*
 * Envelope whose result pairs a list of info entries with one user object. Each info entry carries
 * two image strings, two point strings, a type and a uid; the user object carries fail, win and
 * rate next to a username, image and point. All values are Strings, so scores and counts stay as
 * text until a caller parses them.
 */
package com.java.onebuy.Http.Old.Http.Model.Game;

import java.util.List;

public class ArenaHistoryModel {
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
        /**
         * A missing info key leaves this null while an empty JSON array gives an empty list, so
         * callers that iterate must handle both.
         */
        private List<InfoBean> info;
        /**
         * Exactly one object per reply, unlike info; Gson fails if an array arrives here.
         */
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
         * Gson fills these by field name, so a key must match exactly: a key spelled uPoint would
         * be ignored and leave u_point null.
         */
        public static class InfoBean {
            private String img;
            private String point;
            /**
             * type is kept as raw text; no allowed values are listed or checked here.
             */
            private String type;
            private String u_img;
            private String u_point;
            private String uid;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getU_img() {
                return u_img;
            }

            public void setU_img(String u_img) {
                this.u_img = u_img;
            }

            public String getU_point() {
                return u_point;
            }

            public void setU_point(String u_point) {
                this.u_point = u_point;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }

        /**
         * rate is stored as sent, not derived from win and fail here; with win "3" and fail "1"
         * the bean still holds whatever rate text the reply carried.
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
