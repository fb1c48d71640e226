/*
 * Describes a response made of an integer code and a DataBean wrapping a list of InfoBean records.
 * Each InfoBean pairs two sides through its fields: point, username and img beside u_point,
 * u_username and u_img, together with begin_time, status, r_type and num. This model has no
 * message field, so only code is available to judge the outcome.
 */
package com.java.onebuy.Http.Data.Response.Game;

import java.util.List;

public class ArenaDetailsModel {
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
        /**
         * Null until setInfo is called, and the list reference is returned as is, not copied, so
         * edits through getInfo change this object.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * Every InfoBean value, including numeric-looking ones such as the points and num, is
             * kept as a String. Callers parse these themselves and must allow for null or
             * non-numeric text.
             */
            private String begin_time;
            private String u_point;
            private String point;
            private String u_username;
            private String username;
            /**
             * status and r_type are raw strings with no checks here, and this class enforces no
             * allowed values for them.
             */
            private String status;
            private String u_img;
            private String img;
            private String r_type;
            private String num;

            public String getBegin_time() {
                return begin_time;
            }

            public void setBegin_time(String begin_time) {
                this.begin_time = begin_time;
            }

            public String getU_point() {
                return u_point;
            }

            public void setU_point(String u_point) {
                this.u_point = u_point;
            }

            public String getPoint() {
                return point;
            }

            public void setPoint(String point) {
                this.point = point;
            }

            public String getU_username() {
                return u_username;
            }

            public void setU_username(String u_username) {
                this.u_username = u_username;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getU_img() {
                return u_img;
            }

            public void setU_img(String u_img) {
                this.u_img = u_img;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getR_type() {
                return r_type;
            }

            public void setR_type(String r_type) {
                this.r_type = r_type;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
