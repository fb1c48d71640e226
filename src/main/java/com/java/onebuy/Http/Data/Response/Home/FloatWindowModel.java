/*
 * Holds a status code and a data object with an is_new flag string and one activity block. The
 * activity block keeps small and big photo addresses, an activity flag, a link, share settings and
 * an id, all as Strings. Only the activity block implements Serializable, so it can be written out
 * on its own through Java serialization while its wrapper classes cannot. There is no message
 * field.
 */
package com.java.onebuy.Http.Data.Response.Home;

import java.io.Serializable;

public class FloatWindowModel {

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
         * A flag kept as text; compare it with String.equals rather than ==, since two equal
         * strings can be distinct objects, and expect null when it was never set.
         */
        private String is_new;
        private ActivityBean activity;

        public String getIs_new() {
            return is_new;
        }

        public void setIs_new(String is_new) {
            this.is_new = is_new;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(ActivityBean activity) {
            this.activity = activity;
        }

        /**
         * Serializing an ActivityBean works, but serializing an enclosing DataBean or
         * FloatWindowModel throws NotSerializableException because those classes do not implement
         * Serializable. No serialVersionUID is declared, so the JVM derives one from the class
         * shape, and adding or removing a field changes it, which makes earlier serialized forms
         * unreadable.
         */
        public static class ActivityBean implements Serializable {
            private String activity_small_photo;
            private String activity_big_photo;
            private String is_activity;
            private String activity_link;
            /**
             * The share fields are independent Strings; nothing here ties share type, photo and
             * link together, so callers decide which apply.
             */
            private String activity_is_share;
            private String activity_share_type;
            private String activity_share_photo;
            private String activity_share_link;
            private String activity_id;

            public String getActivity_small_photo() {
                return activity_small_photo;
            }

            public void setActivity_small_photo(String activity_small_photo) {
                this.activity_small_photo = activity_small_photo;
            }

            public String getActivity_big_photo() {
                return activity_big_photo;
            }

            public void setActivity_big_photo(String activity_big_photo) {
                this.activity_big_photo = activity_big_photo;
            }

            public String getIs_activity() {
                return is_activity;
            }

            public void setIs_activity(String is_activity) {
                this.is_activity = is_activity;
            }

            public String getActivity_link() {
                return activity_link;
            }

            public void setActivity_link(String activity_link) {
                this.activity_link = activity_link;
            }

            public String getActivity_is_share() {
                return activity_is_share;
            }

            public void setActivity_is_share(String activity_is_share) {
                this.activity_is_share = activity_is_share;
            }

            public String getActivity_share_type() {
                return activity_share_type;
            }

            public void setActivity_share_type(String activity_share_type) {
                this.activity_share_type = activity_share_type;
            }

            public String getActivity_share_photo() {
                return activity_share_photo;
            }

            public void setActivity_share_photo(String activity_share_photo) {
                this.activity_share_photo = activity_share_photo;
            }

            public String getActivity_share_link() {
                return activity_share_link;
            }

            public void setActivity_share_link(String activity_share_link) {
                this.activity_share_link = activity_share_link;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }
        }
    }
}
