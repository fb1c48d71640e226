/*
 * Carries a response of an integer code and a DataBean holding a list of InfoBean ranking rows,
 * next to two standalone strings, rank and point. Each row carries content, img, game_point and
 * username. No ordering is imposed on the info list here; it keeps whatever order setInfo
 * received.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class GameRankModel {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<InfoBean> info;
        /**
         * rank and point sit beside the list rather than inside a row. Both are strings, so a
         * caller who wants a number must parse them and handle null.
         */
        private String rank;
        private String point;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public static class InfoBean {
            private String content;
            private String img;
            /**
             * game_point is text, so sorting rows by it as a string would put "10" before "9".
             * Parse it before comparing.
             */
            private String game_point;
            private String username;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getGame_point() {
                return game_point;
            }

            public void setGame_point(String game_point) {
                this.game_point = game_point;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
