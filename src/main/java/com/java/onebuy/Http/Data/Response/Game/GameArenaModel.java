/*
 * Carries a response whose DataBean groups three parts: a single UserBean with username, img and
 * point plus win, fail and rate; a list of InfoBean entries; and a list of GameBean id-and-title
 * pairs. All nested values are strings, and every setter stores its argument unchanged. A caller
 * reads user, info and game independently and must check each for null before use. The code and
 * message sit on the outer object next to data.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class GameArenaModel {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A single object, not a list, and null until setUser runs.
         */
        private UserBean user;
        /**
         * info and game are separate lists, and this class keeps no link between their indexes.
         * Each list is returned by reference and may be null.
         */
        private List<InfoBean> info;
        private List<GameBean> game;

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

        public List<GameBean> getGame() {
            return game;
        }

        public void setGame(List<GameBean> game) {
            this.game = game;
        }

        public static class UserBean {
            private String username;
            private String img;
            private String point;
            /**
             * win, fail and rate are all strings, so rate cannot be recomputed from win and fail
             * without parsing, and this class never checks that the three agree.
             */
            private String win;
            private String fail;
            private String rate;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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
        }

        /**
         * One entry of the info list. g_point, status and r_id are raw strings, and this class
         * does not check their allowed values.
         */
        public static class InfoBean {
            private String g_point;
            private String content;
            private String title;
            private String img;
            private String status;
            /**
             * r_id is a string, so comparing it with another id needs equals rather than ==.
             */
            private String r_id;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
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
        }

        /**
         * Pairs a game id with its title. g_id is a string, so an id such as 7 is held as the text
         * "7" and must be parsed before any numeric use.
         */
        public static class GameBean {
            private String g_id;
            private String title;

            public String getG_id() {
                return g_id;
            }

            public void setG_id(String g_id) {
                this.g_id = g_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
