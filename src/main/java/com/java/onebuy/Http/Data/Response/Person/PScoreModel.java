/*
 * Holds a parsed JSON reply with a status code, a message and one DataBean. The DataBean holds a
 * point total as a string and a list of PointListBean entries, each with a title, type, amount and
 * creation time, all as strings. The nested static classes mirror the nesting of the JSON objects,
 * so a mapper fills them by key name.
 */
package com.java.onebuy.Http.Data.Response.Person;

import java.util.List;

/**
 * 积分的模型
 */

public class PScoreModel {

    private int code;
    private String message;
    /**
     * A single object, unlike the list in OrderFormModel; it is null when the payload has no data
     * key, so check it before reading member_point.
     */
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
         * Kept as text and separate from point_list; nothing here sums the list entries to produce
         * or verify it.
         */
        private String member_point;
        /**
         * Null when the key is absent, and the entries stay in the order the payload lists them.
         */
        private List<PointListBean> point_list;

        public String getMember_point() {
            return member_point;
        }

        public void setMember_point(String member_point) {
            this.member_point = member_point;
        }

        public List<PointListBean> getPoint_list() {
            return point_list;
        }

        public void setPoint_list(List<PointListBean> point_list) {
            this.point_list = point_list;
        }

        public static class PointListBean {

            private String point_title;
            private String point_type;
            /**
             * Text, so any sign or decimal part is kept exactly as sent and must be parsed before
             * arithmetic.
             */
            private String point_amount;
            private String point_create_at;

            public String getPoint_title() {
                return point_title;
            }

            public void setPoint_title(String point_title) {
                this.point_title = point_title;
            }

            public String getPoint_type() {
                return point_type;
            }

            public void setPoint_type(String point_type) {
                this.point_type = point_type;
            }

            public String getPoint_amount() {
                return point_amount;
            }

            public void setPoint_amount(String point_amount) {
                this.point_amount = point_amount;
            }

            public String getPoint_create_at() {
                return point_create_at;
            }

            public void setPoint_create_at(String point_create_at) {
                this.point_create_at = point_create_at;
            }
        }
    }
}
