/*
 * Carries a response of return_code and a list of ResultBean rows, each with img, username, win,
 * type, num, nums, g_point, status, rid and ring_link. Every row value is a string stored exactly
 * as set, and the list itself is handed back by reference. This model uses return_code and result
 * rather than code and data.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class GameStruggleListModel {
    private int return_code;
    /**
     * Null until setResult runs, so check it before looping.
     */
    private List<ResultBean> result;

    public int getReturn_code() {
        return return_code;
    }

    public void setReturn_code(int return_code) {
        this.return_code = return_code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {
        private String img;
        private String username;
        private String win;
        private String type;
        /**
         * num and nums are two distinct fields with separate accessors, and this class keeps no
         * relation between them.
         */
        private String num;
        private String nums;
        private String g_point;
        private String status;
        /**
         * rid has no underscore, unlike r_id in GameArenaModel and GameHistoryModel, so code
         * shared across these models cannot assume one accessor name.
         */
        private String rid;
        /**
         * ring_link is raw text with no format check.
         */
        private String ring_link;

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

        public String getWin() {
            return win;
        }

        public void setWin(String win) {
            this.win = win;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getG_point() {
            return g_point;
        }

        public void setG_point(String g_point) {
            this.g_point = g_point;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRing_link() {
            return ring_link;
        }

        public void setRing_link(String ring_link) {
            this.ring_link = ring_link;
        }
    }
}
