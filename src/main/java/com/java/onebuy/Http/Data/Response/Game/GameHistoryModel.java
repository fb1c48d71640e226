/*
 * Carries a response shaped as return_code plus a ResultBean, which holds one UserBean summary and
 * a list of InfoBean records. The UserBean mixes types: win is an int while point, fail and rate
 * are strings. As a result, a missing win reads as 0 but a missing fail reads as null. Setters
 * store values unchanged, and getters hand back the same objects, including the info list.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class GameHistoryModel {
    /**
     * An int, so an absent value and a real 0 look the same to callers.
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
        private UserBean user;
        /**
         * Null until setInfo runs. The same list object is returned, so edits through getInfo
         * change this result.
         */
        private List<InfoBean> info;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class UserBean {
            private String img;
            private String username;
            private String point;
            /**
             * Declared as int, unlike fail and rate, so a caller combining win with fail must
             * parse fail but not win. Changing this type also changes the getWin and setWin
             * signatures for every caller.
             */
            private int win;
            private String fail;
            private String rate;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public int getWin() {
                return win;
            }

            public void setWin(int win) {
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
        }

        /**
         * Each record carries two images, img and user_img, plus status, r_id, g_point and
         * content, all held as strings with no checking.
         */
        public static class InfoBean {
            private String img;
            private String user_img;
            /**
             * status is free text here, so callers that branch on it must handle null and
             * unexpected values themselves.
             */
            private String status;
            private String r_id;
            private String g_point;
            private String content;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getUser_img() {
                return user_img;
            }

            public void setUser_img(String user_img) {
                this.user_img = user_img;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getR_id() {
                return r_id;
            }

            public void setR_id(String r_id) {
                this.r_id = r_id;
            }

            public String getG_point() {
                return g_point;
            }

            public void setG_point(String g_point) {
                this.g_point = g_point;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
