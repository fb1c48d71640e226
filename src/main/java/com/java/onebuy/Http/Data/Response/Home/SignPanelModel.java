/*
 * Holds an integer code, a message and one DataBean that combines two lists, member_sign_in_info
 * day entries and goods_list items, with three member-level strings: points, sign-in days and
 * today_is_sign_in. Each day entry carries is_monthend, is_weekend, is_sign_in, day, is_week_draw
 * and is_month_draw strings, and each goods item has name, thumbnail, id and detail_url. The flags
 * are strings rather than booleans, so their meaning depends on the text stored, and both lists
 * may independently be null or empty.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.util.List;

public class SignPanelModel {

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
         * Order is kept exactly as set; nothing here sorts entries by day or checks that one
         * exists per day.
         */
        private List<MemberSignInInfoBean> member_sign_in_info;
        private List<GoodsListBean> goods_list;
        private String member_point;
        /**
         * Text, not a counter; Integer.parseInt on it yields the number, e.g. "7" gives 7, and
         * fails on null with NumberFormatException.
         */
        private String member_sign_in_days;
        /**
         * A String flag, so compare with a constant on the left, as in
         * "x".equals(today_is_sign_in), which gives false for null rather than throwing
         * NullPointerException.
         */
        private String today_is_sign_in;

        public List<MemberSignInInfoBean> getMember_sign_in_info() {
            return member_sign_in_info;
        }

        public void setMember_sign_in_info(List<MemberSignInInfoBean> member_sign_in_info) {
            this.member_sign_in_info = member_sign_in_info;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        public String getMember_point() {
            return member_point;
        }

        public void setMember_point(String member_point) {
            this.member_point = member_point;
        }

        public String getMember_sign_in_days() {
            return member_sign_in_days;
        }

        public void setMember_sign_in_days(String member_sign_in_days) {
            this.member_sign_in_days = member_sign_in_days;
        }

        public String getToday_is_sign_in() {
            return today_is_sign_in;
        }

        public void setToday_is_sign_in(String today_is_sign_in) {
            this.today_is_sign_in = today_is_sign_in;
        }

        /**
         * One entry of the sign-in list; all six fields default to null and carry no link to
         * member_sign_in_days, so any count of signed entries must be computed by the reader.
         */
        public static class MemberSignInInfoBean {
            private String is_monthend;
            private String is_weekend;
            private String is_sign_in;
            /**
             * Stored as a String, so sorting entries by it as text puts "10" before "2".
             */
            private String day;
            private String is_week_draw;
            private String is_month_draw;

            public String getIs_monthend() {
                return is_monthend;
            }

            public void setIs_monthend(String is_monthend) {
                this.is_monthend = is_monthend;
            }

            public String getIs_weekend() {
                return is_weekend;
            }

            public void setIs_weekend(String is_weekend) {
                this.is_weekend = is_weekend;
            }

            public String getIs_sign_in() {
                return is_sign_in;
            }

            public void setIs_sign_in(String is_sign_in) {
                this.is_sign_in = is_sign_in;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getIs_week_draw() {
                return is_week_draw;
            }

            public void setIs_week_draw(String is_week_draw) {
                this.is_week_draw = is_week_draw;
            }

            public String getIs_month_draw() {
                return is_month_draw;
            }

            public void setIs_month_draw(String is_month_draw) {
                this.is_month_draw = is_month_draw;
            }
        }

        /**
         * A subset of HomeHotGoodsModel.DataBean.GoodsBean's fields (no goods_point), yet an
         * unrelated type, so converting between them means copying field by field.
         */
        public static class GoodsListBean {
            private String goods_name;
            private String goods_thumb;
            private String goods_id;
            private String detail_url;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getDetail_url() {
                return detail_url;
            }

            public void setDetail_url(String detail_url) {
                this.detail_url = detail_url;
            }
        }
    }
}
