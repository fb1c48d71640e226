/*
 * Holds a status code, a message and one detail object with a favourite flag, content image
 * source, title, required points and required people, all as Strings. The detail object is null
 * until setData runs.
 */
package com.java.onebuy.Http.Data.Response.Home.Fragments;

public class SupportDetailModel {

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
         * is_fav is text, so checks must use String.equals; null is returned when the flag was
         * never set.
         */
        private String is_fav;
        private String content_img_src;
        private String title;
        private String require_point;
        /**
         * A require_people of "20" parses to 20 with Integer.parseInt; require_point such as "500"
         * is parsed separately, since the model does no arithmetic.
         */
        private String require_people;

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public String getContent_img_src() {
            return content_img_src;
        }

        public void setContent_img_src(String content_img_src) {
            this.content_img_src = content_img_src;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRequire_point() {
            return require_point;
        }

        public void setRequire_point(String require_point) {
            this.require_point = require_point;
        }

        public String getRequire_people() {
            return require_people;
        }

        public void setRequire_people(String require_people) {
            this.require_people = require_people;
        }
    }
}
