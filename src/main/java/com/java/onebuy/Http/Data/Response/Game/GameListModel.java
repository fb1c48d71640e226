/*
 * Carries a response of an integer code and a list of DataBean entries, each describing one game
 * by id, title, ico, link fields and type fields. There is no message field, so only code reports
 * the outcome. Every entry value is a string stored as given.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class GameListModel {
    private int code;
    /**
     * Null until setData runs, so callers must check before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String grouding;
        private String ico;
        /**
         * There are three separate link values: title_link, rule_link and link. Nothing here ties
         * one to another or checks their format.
         */
        private String title_link;
        /**
         * ring_type and game_type are raw strings, and any mapping from them to behaviour happens
         * outside this class.
         */
        private String ring_type;
        private String rule_link;
        private String game_type;
        private String link;
        private String title;
        /**
         * id is a string, so a numeric comparison needs parsing first.
         */
        private String id;

        public String getGrouding() {
            return grouding;
        }

        public void setGrouding(String grouding) {
            this.grouding = grouding;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getTitle_link() {
            return title_link;
        }

        public void setTitle_link(String title_link) {
            this.title_link = title_link;
        }

        public String getRing_type() {
            return ring_type;
        }

        public void setRing_type(String ring_type) {
            this.ring_type = ring_type;
        }

        public String getRule_link() {
            return rule_link;
        }

        public void setRule_link(String rule_link) {
            this.rule_link = rule_link;
        }

        public String getGame_type() {
            return game_type;
        }

        public void setGame_type(String game_type) {
            this.game_type = game_type;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
